// Stand-in for a Play services Tasks internal: OnSuccessListener, named only by the dead kinds of app/dispatch/TaskRunnable.
package taskcallbacks;

public interface SuccessListener {
    void onSuccess(Object result);
}
