/*
 * Holds a broadcast's pending result and schedules an IntentTimeoutTask to run 9500 ms after
 * construction. finish completes the pending result once and cancels that scheduled task.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutGuard {
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final ScheduledFuture<?> timeoutTask;
    public boolean finished = false;

    public TimeoutGuard(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduledExecutorService) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutTask = scheduledExecutorService.schedule(new IntentTimeoutTask(this, intent), 9500L, TimeUnit.MILLISECONDS);
    }

    public final void finish() {
        synchronized (this) {
            // Repeated calls return here, so the pending result is finished at most once.
            if (this.finished) return;
            this.pendingResult.finish();
            // Passing false lets a timeout task that is already running continue without
            // interruption.
            this.timeoutTask.cancel(false);
            this.finished = true;
        }
    }
}
