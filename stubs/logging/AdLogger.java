// Stand-in for the Google Mobile Ads SDK logger (named by a dead helper in glide/c_2.kt).
package logging;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {}

    public static void log(String message) { Log.d("Ads", message); }
}
