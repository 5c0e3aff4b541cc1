package errors;

import android.util.Log;

/** Reports a playback error to the log. */
public final class ErrorReporter {
    public static void report(String message) {
        Log.e("ST--->player", message);
    }
}
