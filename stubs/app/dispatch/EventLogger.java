// Stand-in for a Google Analytics for Firebase (gms measurement) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

import events.EventInterceptor;

public class EventLogger {
    public EventInterceptor interceptor;

    public void setEnabled(Boolean enabled, boolean persist) {}

    public void checkOnWorkerThread() {}

    public void checkInitialized() {}
}
