// Stand-in for Google Play services Tasks' static helpers, named by ScopedStore's dead Crashlytics worker (kind 21).
package com.google.android.gms.tasks;

public final class Tasks {
    public static Task forResult(Object result) { return new Task(result, null); }
}
