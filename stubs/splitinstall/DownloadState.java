// Stand-in for a Play Core split-install session, named by ScopedStore's dead role.
package splitinstall;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class DownloadState {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Logger logger = new Logger();

    public static final class Logger {
        public void error(String message) { Log.e("SplitInstall", message); }
    }
}
