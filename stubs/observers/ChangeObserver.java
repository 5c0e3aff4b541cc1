// Stand-in for an SDK change observer named by ScopedStore's dead kind 19.
package observers;

public final class ChangeObserver {
    public ChangeObserver(Object owner, int kind) {}
}
