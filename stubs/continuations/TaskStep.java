// Stand-in for a Crashlytics background-worker continuation (runs the queued callable) named by ScopedStore's dead
// kinds 19 and 21.
package continuations;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskStep implements Continuation {
    private final Callable callable;

    public TaskStep(Object owner, int kind, Callable callable) { this.callable = callable; }

    @Override
    public Object then(Task task) throws Exception { return callable.call(); }
}
