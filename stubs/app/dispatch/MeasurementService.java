// Stand-in for the gms measurement service named by ScopedStore's dead kind 14 and the dead kinds of
// app/dispatch/TaskRunnable.
package app.dispatch;

import android.content.Context;

public final class MeasurementService {
    public Diagnostics diagnostics = new Diagnostics();
    public Context context;
    public EventLogger eventLogger;

    public static void checkInitialized(Diagnostics diagnostics) {
        if (diagnostics == null) throw new IllegalStateException("Component not created");
    }

    public static void checkDiagnostics(Diagnostics diagnostics) {}

    public static void checkComponent(Object component) {}
}
