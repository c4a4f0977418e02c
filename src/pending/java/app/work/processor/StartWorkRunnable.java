/*
 * Starts a wrapped worker once a prerequisite future completes, passing the worker's startWork
 * future to the wrapper's result future. If that result is already cancelled, nothing runs, and
 * any throwable, including one from waiting, is stored as that result's exception.
 */
package app.work.processor;

import async.AsyncResult;
import futures.BaseFuture;
import futures.SettableResult;

public final class StartWorkRunnable implements Runnable {
    public final AsyncResult future;
    public final WorkerWrapper workerWrapper;

    public StartWorkRunnable(WorkerWrapper workerWrapper, SettableResult future) {
        this.workerWrapper = workerWrapper;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.workerWrapper.workerResultFuture.value instanceof BaseFuture.Cancellation) {
            return;
        }
        try {
            // get blocks until the prerequisite finishes; if it fails, startWork is never called.
            this.future.get();
            androidx.work.class__2 logger = androidx.work.class__2.do__5();
            int tag = WorkerWrapper.TAG;
            String workerClassName = this.workerWrapper.workSpec.workerClassName;
            logger.getClass();
            WorkerWrapper wrapper = this.workerWrapper;
            wrapper.workerResultFuture.setFuture(wrapper.worker.startWork());
        } catch (Throwable e) {
            this.workerWrapper.workerResultFuture.setException(e);
        }
    }
}
