/*
 * Holds one bounded thread pool and two coroutine dispatchers that are built lazily on top of it.
 */
package app.video;

import lang.LazyValue;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    /**
     * Both dispatchers wrap the same executor, so work sent to either one competes for the same
     * threads.
     */
    public static final LazyValue sharedDispatcher = new LazyValue(() -> ExecutorsKt.from(ThreadPools.executor));
    /**
     * Keeps 4 core threads and grows toward 8 only once the 4-slot queue is full. Threads beyond
     * the core are dropped after 10 idle seconds. When all 8 are busy and the queue is full, the
     * task runs on the thread that submitted it.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 8, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue(4), new ThreadPoolExecutor.CallerRunsPolicy());
    public static final LazyValue defaultDispatcher = new LazyValue(() -> ExecutorsKt.from(ThreadPools.executor));
    /** The OkHttp client the browser fetches intercepted requests with. */
    public static final LazyValue httpClient = new LazyValue(() -> app.download2.NetworkClient.client);
}
