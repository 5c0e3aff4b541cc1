package startup;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One start-up task. It runs once every task it depends on has counted its latch down.
 */
public abstract class InitTask {
    public final Context context = TaskManager.context;
    public final CountDownLatch latch;

    protected InitTask() {
        List<Class<? extends InitTask>> depends = dependsOn();
        latch = new CountDownLatch(depends == null ? 0 : depends.size());
    }

    /** The task classes that must finish first; none by default. */
    public List<Class<? extends InitTask>> dependsOn() {
        return null;
    }

    /** Whether start-up waits for this task before going on. */
    public boolean needWait() {
        return false;
    }
}
