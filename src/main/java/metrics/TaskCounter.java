package metrics;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the start-up tasks that have finished. */
public final class TaskCounter {
    public static final AtomicInteger finishedCount = new AtomicInteger();
}
