package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The pool start-up tasks run on, off the main thread (daemon threads: they never hold the process). */
public final class ExecutorPool {
    public static final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 5)), task -> {
                Thread thread = new Thread(task, "startup-task");
                thread.setDaemon(true);
                return thread;
            });

    private ExecutorPool() {}
}
