package analytics.executor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A simple thread pool to create a limited number of threads. */
public final class BoundedThreadPoolExecutor extends ThreadPoolExecutor {
    public BoundedThreadPoolExecutor(TimeUnit keepAliveTimeUnit, ArrayBlockingQueue
            queue) {
        // Core size 0 and maximum 1 allow at most one thread, which ends after 30 idle units.
        // Extra tasks wait in the queue.
        super(0, 1, 30, keepAliveTimeUnit, queue);
    }
}
