// Stand-in for a Play services Tasks internal: a registered listener, named only by the dead kinds of app/dispatch/TaskRunnable.
package taskcallbacks;

public class RegisteredListener {
}
