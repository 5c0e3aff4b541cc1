/*
 * Holds a set of listener handles and delivers each event to every one of them. dispatch is
 * synchronized and walks the set, casting each handle to EventListener and calling it in the set's
 * unspecified iteration order.
 */
package app.libinfo;

import events.Event;
import events.ListenerHandle;

import java.util.HashSet;
import java.util.Iterator;

import listeners.EventListener;

public final class EventDispatcher {
    public static volatile EventDispatcher instance;
    public final HashSet listeners;

    public EventDispatcher(int mode) {
        if (mode != 1) {
            this.listeners = new HashSet();
        } else {
            this.listeners = new HashSet();
        }
    }

    public final synchronized void dispatch(Event event) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventListener) ((ListenerHandle) it.next())).onEvent(event);
        }
    }
}
