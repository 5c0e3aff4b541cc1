// Stand-in for a Play services Tasks internal: Task, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.gms.tasks;

public class Task {
    public Task continueWith(Object continuation) { return this; }
}
