// Stand-in for Google Play services Tasks' Task, named by ScopedStore's dead Crashlytics worker (kind 21) and
// app/dispatch/TaskRunnable's dead kind 18: a task that is already done; a continuation runs on the executor and its
// result (or failure) is the next task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Task {
    public final Object result;
    public final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task continueWith(Executor executor, Continuation continuation) {
        try {
            return Tasks.forResult(continuation.then(this));
        } catch (Exception e) {
            return new Task(null, e);
        }
    }

    public Task continueWith(Continuation continuation) {
        return continueWith(null, continuation);
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        try {
            return (Task) continuation.then(this);
        } catch (Exception e) {
            return new Task(null, e);
        }
    }
}
