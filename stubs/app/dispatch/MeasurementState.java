// Stand-in for the gms measurement persisted state named by ScopedStore's dead kind 14.
package app.dispatch;

import android.content.SharedPreferences;

public final class MeasurementState {
    public Object service;
    public SharedPreferences preferences;

    public SharedPreferences getPreferences() { return preferences; }
}
