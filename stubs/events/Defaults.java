// Stand-in for an SDK "no value yet" marker named by ScopedStore's dead executor-queue kind.
package events;

public final class Defaults {
    public static final Object NONE = new Object();
}
