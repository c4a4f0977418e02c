package app.task

/** Runs one of several background jobs, chosen by [taskId]. */
class TaskRunnable(@JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val lock = app.norroria.cleaner.receiver.BatteryReceiver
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
                if (!app.fensatix.FensaTix.isShielded(com.facebook.appevents.ml.ModelManager::class.java)) {
                    try {
                        if (!app.fensatix.FensaTix.isShielded(com.facebook.appevents.integrity.IntegrityManager::class.java)) {
                            try {
                                com.facebook.appevents.integrity.IntegrityManager.enable()
                            } catch (t: Throwable) {
                                app.fensatix.FensaTix.reportCrash(com.facebook.appevents.integrity.IntegrityManager::class.java, t)
                            }
                        }
                    } catch (t: Throwable) {
                        app.fensatix.FensaTix.reportCrash(com.facebook.appevents.ml.ModelManager::class.java, t)
                    }
                }
            }
        }
    }
}
