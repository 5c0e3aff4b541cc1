// Stand-in for a Play services Tasks internal: a listener registration, named only by the dead kinds of app/dispatch/TaskRunnable.
package holders;

public class ListenerRegistration {
    public Object owner;
    public Object entry;
}
