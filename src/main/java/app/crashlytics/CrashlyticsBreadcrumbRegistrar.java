/*
 * Registration that ignores the handler it is given and, at most, writes one debug message under
 * the Crashlytics tag.
 */
package app.crashlytics;

import android.util.Log;

import app.breadcrumbs.BreadcrumbHandler;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public final void register(BreadcrumbHandler handler) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
