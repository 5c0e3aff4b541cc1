// Stand-in for a Google Analytics for Firebase (gms measurement) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

public class StatusTracker {
    public StatusTracker(UploadManager manager) {}
}
