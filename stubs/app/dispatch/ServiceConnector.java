// Stand-in for a Google Analytics for Firebase (gms measurement) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

import android.content.ComponentName;

public class ServiceConnector {
    public RemoteService service;
    public Object host;

    public void onServiceActive() {}

    public static void handleDisconnect(ServiceConnector connector, ComponentName name) {}
}
