package urldetect;

import android.app.Activity;

/**
 * Follow-up when a copied (non-twitter) URL has been offered. The app's code does not show what it
 * did, so it does nothing.
 */
public final class UrlDetectActions {
    public static void onUrlDetected(Activity activity) {
    }
}
