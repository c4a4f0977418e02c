/*
 * Runs work requests and tracks them by work spec id under one lock. startWork loads the WorkSpec,
 * turns away stale or duplicate generations, builds a WorkerWrapper, records it in enqueuedWorks
 * with its token in pendingWorks, and hands it to the background executor. When the wrapper's
 * future completes, ResultNotifier on the main executor calls onExecuted, which drops the entry
 * and forwards the outcome to registered listeners. startForeground moves a running entry into
 * foregroundWorks, holds a wake lock and starts the foreground service; stopForegroundService
 * stops the service and releases the lock once no foreground work remains.
 */
package app.work.processor;

import helpers.ViewFinder;
import compat.DefaultIcons;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;

import async.AsyncResult;
import foreground.ForegroundProcessor;
import futures.BaseFuture;
import futures.SettableResult;
import power.WakeLocks;
import tasks.DefaultTaskExecutor;
import tasks.TaskExecutor;
import workspec.WorkId;
import workspec.WorkSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class WorkProcessor implements ExecutionListener, ForegroundProcessor {
    static {
        androidx.work.class__2.if__4("Processor");
    }

    /**
     * Held while foreground work runs: acquired when the first entry is moved to the foreground,
     * then released and set to null in stopForegroundService.
     */
    public PowerManager.WakeLock wakeLock;
    public final androidx.work.if__2 configuration;
    public final HashSet cancelledWorkIds;
    public final Context context;
    /**
     * Work spec id to its running WorkerWrapper; entries leave on completion or when moved to
     * foregroundWorks.
     */
    public final HashMap enqueuedWorks;
    /**
     * Work spec id to wrappers promoted by startForeground; whether this map is empty decides if
     * stopForegroundService acts.
     */
    public final HashMap foregroundWorks;
    public final ArrayList listeners;
    /**
     * Guards the work maps, the listener list and the wake lock; every method here that touches
     * them synchronizes on it.
     */
    public final Object lock;
    /**
     * Work spec id to the set of start tokens accepted for the current run; a token of the same
     * generation joins this set instead of starting a second run.
     */
    public final HashMap pendingWorks;
    public final List<Scheduler> schedulers;
    public final WorkDatabase workDatabase;
    public final TaskExecutor workTaskExecutor;

    public WorkProcessor(Context context, androidx.work.if__2 configuration, DefaultTaskExecutor workTaskExecutor, WorkDatabase workDatabase, List list) {
        this.context = context;
        this.configuration = configuration;
        this.workTaskExecutor = workTaskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorks = new HashMap();
        this.foregroundWorks = new HashMap();
        this.schedulers = list;
        this.cancelledWorkIds = new HashSet();
        this.listeners = new ArrayList();
        this.wakeLock = null;
        this.lock = new Object();
        this.pendingWorks = new HashMap();
    }

    /**
     * Interrupts the wrapper and cancels its result future, stopping the worker when the future
     * now holds a cancellation; returns false only for a null wrapper.
     */
    public static boolean cancelWork(WorkerWrapper workerWrapper) {
        if (workerWrapper != null) {
            workerWrapper.interrupted = true;
            workerWrapper.resolveInterruption();
            workerWrapper.workerResultFuture.cancel(true);
            if (workerWrapper.worker != null && (workerWrapper.workerResultFuture.value instanceof BaseFuture.Cancellation)) {
                workerWrapper.worker.stop();
            } else {
                Objects.toString(workerWrapper.workSpec);
                androidx.work.class__2.do__5().getClass();
            }
            androidx.work.class__2.do__5().getClass();
            return true;
        }
        androidx.work.class__2.do__5().getClass();
        return false;
    }

    /**
     * Reports a finished or rejected id asynchronously by posting NotifyExecutedTask to the main
     * executor, rather than calling listeners on the caller's thread.
     */
    public final void notifyExecuted(WorkId id) {
        ((DefaultTaskExecutor) this.workTaskExecutor).mainExecutor.execute(new NotifyExecutedTask(this, id));
    }

    /**
     * Does nothing when the id is not in enqueuedWorks, for example when it has already finished
     * or already been moved.
     */
    public final void startForeground(String workSpecId, androidx.work.try__2 foregroundInfo) {
        synchronized (this.lock) {
            androidx.work.class__2.do__5().getClass();
            WorkerWrapper workerWrapper = (WorkerWrapper) this.enqueuedWorks.remove(workSpecId);
            if (workerWrapper != null) {
                // Only the first promotion acquires a wake lock; later ones reuse it, so one lock
                // covers all foreground work.
                if (this.wakeLock == null) {
                    PowerManager.WakeLock newLock = WakeLocks.newWakeLock(this.context, "ProcessorForegroundLck");
                    this.wakeLock = newLock;
                    newLock.acquire();
                }
                this.foregroundWorks.put(workSpecId, workerWrapper);
                Intent intent = androidx.work.impl.foreground.do__2.if__4(this.context, ViewFinder.toWorkId(workerWrapper.workSpec), foregroundInfo);
                Context context = this.context;
                Object iconsLock = DefaultIcons.lock;
                int sdkInt = Build.VERSION.SDK_INT;
                // startForegroundService exists only from API 26; earlier versions use a plain
                // startService.
                if (sdkInt >= 26) {
                    DefaultIcons.Api26.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Removes the entry only when the reported id, generation included, matches the wrapper's
     * current id, so a late report from an older generation leaves a newer run in place; listeners
     * are notified in both cases.
     */
    @Override // app.work.processor.ExecutionListener
    public final void onExecuted(WorkId supercaseId, boolean result) {
        synchronized (this.lock) {
            WorkerWrapper workerWrapper = (WorkerWrapper) this.enqueuedWorks.get(supercaseId.workSpecId);
            if (workerWrapper != null && supercaseId.equals(ViewFinder.toWorkId(workerWrapper.workSpec))) {
                this.enqueuedWorks.remove(supercaseId.workSpecId);
            }
            androidx.work.class__2.do__5().getClass();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ExecutionListener listener = (ExecutionListener) it.next();
                listener.onExecuted(supercaseId, result);
            }
        }
    }

    /**
     * Returns true only when a new wrapper was created and submitted; every false path except an
     * already-running run of the same generation first reports the id through notifyExecuted.
     */
    public final boolean startWork(WorkToken startStopTokens, WorkerParameters.do__2 runtimeExtras) {
        WorkerWrapper workerWrapper;
        WorkId supercaseId = startStopTokens.id;
        String workSpecId = supercaseId.workSpecId;
        ArrayList tags = new ArrayList();
        // Loads the WorkSpec through the database, passing the empty tags list that is later given
        // to the builder.
        WorkSpec workSpec = (WorkSpec) workDatabase.final__3(new WorkSpecQuery(this, tags, workSpecId, 0));
        if (workSpec == null) {
            androidx.work.class__2 logger = androidx.work.class__2.do__5();
            supercaseId.toString();
            logger.getClass();
            notifyExecuted(supercaseId);
            return false;
        }
        synchronized (this.lock) {
            if (isEnqueued(workSpecId)) {
                Set set = (Set) this.pendingWorks.get(workSpecId);
                // Compares against the generation of an existing token for this id. Example: while
                // generation 2 runs, another generation 2 token is added to the set, but a
                // generation 3 token is reported and rejected.
                if (((WorkToken) set.iterator().next()).id.generation == supercaseId.generation) {
                    set.add(startStopTokens);
                    androidx.work.class__2 logger = androidx.work.class__2.do__5();
                    supercaseId.toString();
                    logger.getClass();
                } else {
                    notifyExecuted(supercaseId);
                }
                return false;
            } else if (workSpec.generation != supercaseId.generation) {
                notifyExecuted(supercaseId);
                return false;
            } else {
                WorkerWrapper.Builder builder = new WorkerWrapper.Builder(this.context, this.configuration, this.workTaskExecutor, this, this.workDatabase, workSpec, tags);
                builder.schedulers = this.schedulers;
                if (runtimeExtras != null) {
                    builder.runtimeExtras = runtimeExtras;
                }
                workerWrapper = new WorkerWrapper(builder);
                SettableResult<Boolean> future = workerWrapper.future;
                // This listener runs on the main executor after the wrapper's future completes,
                // and it leads to onExecuted.
                future.addListener(new ResultNotifier(this, startStopTokens.id, future), ((DefaultTaskExecutor) this.workTaskExecutor).mainExecutor);
                // Recorded before the lock is released and the wrapper is submitted to the
                // background executor, so onExecuted can find the entry it must remove.
                this.enqueuedWorks.put(workSpecId, workerWrapper);
                HashSet hashSet = new HashSet();
                hashSet.add(startStopTokens);
                this.pendingWorks.put(workSpecId, hashSet);
            }
        }
        ((DefaultTaskExecutor) this.workTaskExecutor).backgroundExecutor.execute(workerWrapper);
        androidx.work.class__2 logger = androidx.work.class__2.do__5();
        supercaseId.toString();
        logger.getClass();
        return true;
    }

    /**
     * Counts both normal and foreground runs; the lock is reentrant, so startWork can call this
     * while already holding it.
     */
    public final boolean isEnqueued(String workSpecId) {
        boolean enqueued;
        synchronized (this.lock) {
            if (this.enqueuedWorks.containsKey(workSpecId) || this.foregroundWorks.containsKey(workSpecId)) {
                enqueued = true;
            } else {
                enqueued = false;
            }
        }
        return enqueued;
    }

    /**
     * Acts only when no foreground work remains; otherwise the service and the wake lock are kept.
     */
    public final void stopForegroundService() {
        synchronized (this.lock) {
            if (this.foregroundWorks.isEmpty()) {
                Context context = this.context;
                int dispatcherFlag = androidx.work.impl.foreground.do__2.const__3;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_STOP_FOREGROUND");
                // A failure to send the stop request is caught so that the wake lock is still
                // released below.
                try {
                    this.context.startService(intent);
                } catch (Throwable e) {
                    androidx.work.class__2.do__5().getClass();
                }
                PowerManager.WakeLock currentLock = this.wakeLock;
                if (currentLock != null) {
                    currentLock.release();
                    this.wakeLock = null;
                }
            }
        }
    }

    /**
     * Bridges a wrapper's future to onExecuted; it is registered with addListener, so it runs
     * after the future is done and get does not block.
     */
    public static final class ResultNotifier implements Runnable {
        public final ExecutionListener processor;
        public final AsyncResult<Boolean> future;
        public final WorkId workSpecId;

        public ResultNotifier(ExecutionListener listener, WorkId supercaseId, SettableResult future) {
            this.processor = listener;
            this.workSpecId = supercaseId;
            this.future = future;
        }

        @Override
        public final void run() {
            boolean result;
            try {
                result = ((Boolean) this.future.get()).booleanValue();
            } catch (InterruptedException | ExecutionException e) {
                // An interrupted or failed future is reported as true.
                result = true;
            }
            this.processor.onExecuted(this.workSpecId, result);
        }
    }

    /**
     * Listener changes take the lock because onExecuted iterates the list while holding it; an
     * unlocked change during that loop could make the iteration fail.
     */
    public final void addExecutionListener(ExecutionListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    public final void removeExecutionListener(ExecutionListener listener) {
        synchronized (this.lock) {
            this.listeners.remove(listener);
        }
    }
}
