// Stand-in for Google Play services Tasks' TaskExecutors, named only by the dead helper a (Tasks.await) of com/bumptech/glide/c_2.kt.
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor immediate = Runnable::run;
}
