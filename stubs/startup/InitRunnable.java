// Stand-in for the Crashlytics background worker's start task, named by ScopedStore's dead kind 21.
package startup;

public final class InitRunnable implements Runnable {
    public InitRunnable(Object owner, int kind) {}

    @Override
    public void run() {}
}
