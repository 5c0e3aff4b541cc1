// Stand-in for a Google Analytics for Firebase (gms measurement) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

import android.os.RemoteException;

public interface RemoteService {
    void sendCurrentScreen(long id, String name, String screenClass, String packageName) throws RemoteException;
}
