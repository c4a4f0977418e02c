/*
 * Runs one background job picked by the integer given at construction: database cleanup,
 * notice-history clearing, or a Facebook SDK startup step. Each run call repeats the chosen job,
 * and no state is kept between runs.
 */
package app.task

/** Runs one of several background jobs, chosen by [taskId]. */
class TaskRunnable(@JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val lock = app.norroria.cleaner.receiver.BatteryReceiver
                // The row count is read first and then passed to deleteBefore. Because these are
                // two separate calls, rows written between them are not counted.
                val count = dao.DatabaseHolder.getDatabase().getDao().count()
                dao.DatabaseHolder.getDatabase().getDao().deleteBefore(count)
            }
            1 -> {
                val cleaner = app.media.NoticeCleaner
                dao.AppSettings.database.getNoticeHistoryDao().clear()
            }
            2 -> {
                // fetches the app settings and loads their AAM rules, unless tracking is limited
                com.facebook.appevents.aam.MetadataIndexer.enable()
            }
            3 -> {
                // reads the in-app and subscription purchases and logs them
                com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker.startIapLogging()
            }
            4 -> {
                // restores the stored session when none is current
                com.facebook.appevents.internal.ActivityLifecycleTracker.onActivityCreated(null)
            }
            else -> {
                // Any taskId outside 0 to 4, negatives included, ends up here.
                // IntegrityManager.enable runs only when the crash shield has flagged neither
                // ModelManager nor IntegrityManager. A throwable is reported against
                // IntegrityManager first, and the outer catch covers failures of the inner check
                // itself.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.ModelManager::class.java)) {
                    try {
                        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.integrity.IntegrityManager::class.java)) {
                            try {
                                com.facebook.appevents.integrity.IntegrityManager.enable()
                            } catch (t: Throwable) {
                                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, com.facebook.appevents.integrity.IntegrityManager::class.java)
                            }
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, com.facebook.appevents.ml.ModelManager::class.java)
                    }
                }
            }
        }
    }
}
