// Stand-in for a Play services Tasks internal: a completion-listener holder, named only by the dead kinds of app/dispatch/TaskRunnable.
package taskcallbacks;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;
}
