/*
 * Runs one of several startup or lifecycle jobs, picked by an integer fixed at construction. Type
 * 0 calls TaskUtil.run(). Types 1, 2 and 4 act on the Facebook SDK's app-events logger or
 * suggested-events manager. Type 3 starts in-app purchase logging, and any other value refreshes
 * native protocol versions. Types 1, 2, 4 and the default each first ask CrashShieldHandler
 * whether their target class is marked as crashing and skip the work if so. Otherwise they hand
 * any Throwable to CrashShieldHandler instead of letting it escape the thread.
 */
package tasks;

import android.content.Context;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.norroria.cleaner.app.TaskUtil;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.NativeProtocol;

public final class TaskRunnable implements Runnable {
    // Selects which job run() performs.
    public final int taskType;

    public TaskRunnable(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        // Zero is the only value that reaches TaskUtil.run() at the end, because every switch
        // branch returns first.
        if (i != 0) {
            switch (i) {
                case 1:
                    if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger.class)) {
                        try {
                            // Flushes queued events now unless the flush behaviour is
                            // EXPLICIT_ONLY, in which case flushing waits for an explicit call.
                            if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                                AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).flush();
                            }
                            return;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, AppEventsLogger.class);
                            return;
                        }
                    }
                    return;
                case 2:
                    if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger.class)) {
                        try {
                            AppEventsLogger.onContextStop();
                            return;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, AppEventsLogger.class);
                            return;
                        }
                    }
                    return;
                case 3:
                    // This branch has no crash-shield check or catch, so an exception here reaches
                    // whoever runs this Runnable.
                    InAppPurchaseActivityLifecycleTracker.startIapLogging();
                    return;
                case 4:
                    if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager.class)) {
                        try {
                            // Enables only when the manager is not yet enabled, so running this
                            // again does not enable it twice.
                            if (!SuggestedEventsManager.isEnabled()) {
                                SuggestedEventsManager.enable();
                                return;
                            }
                            return;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, SuggestedEventsManager.class);
                            return;
                        }
                    }
                    return;
                // Catches every value other than 0 through 4, negatives included; for example, new
                // TaskRunnable(7) lands here.
                default:
                    if (!CrashShieldHandler.isObjectCrashing(NativeProtocol.class)) {
                        try {
                            NativeProtocol.updateAllAvailableProtocolVersionsAsync();
                            return;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, NativeProtocol.class);
                            return;
                        }
                    }
                    return;
            }
        }

        TaskUtil.run();
    }
}
