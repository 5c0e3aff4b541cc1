// Stand-in for a Play services Tasks internal: TaskCompletionSource, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public void setException(Exception error) {}
}
