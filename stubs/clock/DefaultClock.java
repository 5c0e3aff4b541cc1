// Stand-in for a Play services DefaultClock, named only by the dead kinds of app/dispatch/TaskRunnable.
package clock;

public class DefaultClock {
}
