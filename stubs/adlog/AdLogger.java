// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
