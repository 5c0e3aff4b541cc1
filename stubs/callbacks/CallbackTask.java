// Stand-in for a Play Core split-install callback task named by ScopedStore's dead install-callback role.
package callbacks;

import splitinstall.DownloadState;
import splitinstall.Event;

public final class CallbackTask implements Runnable {
    public CallbackTask(DownloadState state, Event event, int kind, int value) {}

    @Override
    public void run() {}
}
