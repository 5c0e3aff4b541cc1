// Stand-in for a Play services Tasks internal: the Task implementation, named only by the dead kinds of app/dispatch/TaskRunnable.
package results;

public class TaskResult {
    public final Object lock = new Object();
    public Object exception;

    public Object getResult() { return null; }
}
