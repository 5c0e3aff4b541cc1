// Stand-in for Google Play services Tasks' Continuation, named by ScopedStore's dead Crashlytics worker (kind 21).
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
