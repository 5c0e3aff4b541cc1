// Stand-in for a Play Core (split install) internal: the listener dispatcher, named only by the dead kinds of app/dispatch/TaskRunnable.
package listeners;

import modules.Event;

public class ModuleEventDispatcher {
    public final Listeners stateListeners = new Listeners();
    public final Listeners updateListeners = new Listeners();

    public static class Listeners {
        public void dispatch(Event event) {}
    }
}
