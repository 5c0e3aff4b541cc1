// Stand-in for Google Play services Tasks' listener entry, named only by the dead helper a (Tasks.await) of com/bumptech/glide/c_2.kt.
package tasks;

import java.util.concurrent.Executor;

public class ListenerEntry {
    public ListenerEntry(Executor executor, Object listener) {}
}
