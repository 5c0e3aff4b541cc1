// Stand-in for a Play Core (split install) internal: the listener registry, named only by the dead kinds of app/dispatch/TaskRunnable.
package modules;

public class SessionListenerRegistry {
    public void post(Event event) {}
}
