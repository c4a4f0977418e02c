/*
 * Runs tasks on a pool with a single worker thread, named through a zzcb factory that is given
 * this object, and an unbounded queue, so tasks run one at a time in submission order. When
 * execute is called from the thread held in workerThread, the task runs inline instead of being
 * queued, so it does not wait behind the task that submitted it.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzcb;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerExecutor implements Executor {

    public final ThreadPoolExecutor executor;
    public final AtomicInteger threadCount;
    public WeakReference<Thread> workerThread;

    public WorkerExecutor() {
        this.threadCount = new AtomicInteger(1);
        // While this reference is empty, get() returns null and never equals the current thread,
        // so every task goes to the pool.
        this.workerThread = new WeakReference((Thread)null);
        zzcb threadFactory = new zzcb(this, "Google consent worker");
        long keepAliveSeconds = 30L;
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        // Core and maximum size 1 with an unbounded LinkedBlockingQueue: at most one task runs at
        // a time and extra tasks wait in order rather than being rejected.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, keepAliveSeconds, TimeUnit.SECONDS, queue, threadFactory);
        this.executor = pool;
        // Lets the only thread exit after 30 idle seconds; a later task starts a new thread
        // through the factory.
        this.executor.allowCoreThreadTimeOut(true);
    }

    public final void execute(Runnable runnable) {
        // Runs inline when already on the worker thread.
        Object worker = this.workerThread.get();
        Thread current = Thread.currentThread();
        // Compared by identity; a WeakReference returns null once its thread is collected, so a
        // dead worker never matches.
        if (worker == current) {
            runnable.run();
        } else {
            this.executor.execute(runnable);
        }

    }
}
