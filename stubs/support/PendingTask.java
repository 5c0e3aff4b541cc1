// Stand-in for Google Play services Tasks' task implementation, named only by the dead helper a (Tasks.await) of com/bumptech/glide/c_2.kt: a task
// that is already done.
package support;

public class PendingTask {
    public final Object lock = new Object();
    public boolean complete = true;
    public Object exception;
    public final Object listeners = new com.bumptech.glide.manager.r_2();

    public boolean isSuccessful() { return exception == null; }

    public Object getResult() { return null; }

    public void flushIfComplete() {}
}
