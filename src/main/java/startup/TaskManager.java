/*
 * Registers start-up tasks into shared lists and builds a reverse dependency map, keying each task
 * under every class it depends on. Static fields hold the application context and the process
 * flags.
 */
package startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Collects the start-up tasks, the tasks waiting on each, and the state of a start. */
public final class TaskManager {
    /**
     * context must be set before any InitTask is constructed, because InitTask copies it into a
     * final field when it is built.
     */
    public static Context context;
    public static boolean initialized;
    public static boolean isMainProcess;

    public List<InitTask> tasks = new ArrayList<>();
    public final List<InitTask> mainThreadTasks = new ArrayList<>();
    public final List<Future<?>> futures = new ArrayList<>();
    /** Tasks keyed by the task class they wait on. */
    public final HashMap<Class<? extends InitTask>, ArrayList<InitTask>> dependentTasks = new HashMap<>();
    public final AtomicInteger startCount = new AtomicInteger();
    public final AtomicInteger needWaitCount = new AtomicInteger();
    public CountDownLatch latch;

    public void addTask(InitTask task) {
        List<Class<? extends InitTask>> depends = task.dependsOn();
        if (depends != null) {
            for (Class<? extends InitTask> depend : depends) {
                // A task that lists the same class twice is added twice under that key. This
                // matches the two counts its own latch starts with.
                ArrayList<InitTask> waiting = dependentTasks.get(depend);
                if (waiting == null) dependentTasks.put(depend, waiting = new ArrayList<>());
                waiting.add(task);
            }
        }
        tasks.add(task);
        // The count is taken at registration from needWait, so a later change in that answer is
        // not reflected.
        if (task.needWait()) needWaitCount.getAndIncrement();
    }
}
