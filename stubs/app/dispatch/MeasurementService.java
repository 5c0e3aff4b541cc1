// Stand-in for the gms measurement service named by ScopedStore's dead kind 14.
package app.dispatch;

public final class MeasurementService {
    public Diagnostics diagnostics = new Diagnostics();

    public static void checkInitialized(Diagnostics diagnostics) {
        if (diagnostics == null) throw new IllegalStateException("Component not created");
    }
}
