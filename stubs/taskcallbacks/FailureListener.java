// Stand-in for a Play services Tasks internal: OnFailureListener, named only by the dead kinds of app/dispatch/TaskRunnable.
package taskcallbacks;

public interface FailureListener {
    void onFailure(Exception error);
}
