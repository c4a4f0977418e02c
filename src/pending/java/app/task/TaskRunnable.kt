package app.task

/** Runs one of several background jobs, chosen by [taskId]. */
class TaskRunnable(@JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val lock = app.norroria.cleaner.receiver.BatteryReceiver.lock
                val count = dao.DatabaseHolder.getDatabase().getDao().count()
                dao.DatabaseHolder.getDatabase().getDao().deleteBefore(count)
            }
            1 -> {
                val cleaner = app.media.NoticeCleaner
                dao.AppSettings.database.getNoticeHistoryDao().clear()
            }
            2 -> {
                if (!app.fensatix.FensaTix.isShielded(settings.SettingsFetcher::class.java)) {
                    try {
                        val context = appcontext.AppContext.getContext()
                        val identifiers = com.facebook.internal.if__2.do__2.do__5(context)
                        if (!(identifiers != null && identifiers.try__4)) {
                            val fetcher = settings.SettingsFetcher
                            if (!app.fensatix.FensaTix.isShielded(fetcher)) {
                                try {
                                    val appSettings = com.facebook.internal.FetchedAppSettingsManager
                                        .case__4(appcontext.AppContext.getAppId(), false)
                                    if (appSettings != null) {
                                        val rawSettings = appSettings.const__3
                                        if (rawSettings != null) {
                                            try {
                                                settings.SettingsCache.getEntries().clear()
                                                settings.SettingsCache.Loader.load(org.json.JSONObject(rawSettings))
                                            } catch (e: org.json.JSONException) {
                                                // malformed settings are ignored
                                            }
                                        }
                                    }
                                } catch (t: Throwable) {
                                    app.fensatix.FensaTix.reportCrash(fetcher, t)
                                }
                            }
                            settings.SettingsFetcher.fetched = true
                        }
                    } catch (t: Throwable) {
                        app.fensatix.FensaTix.reportCrash(settings.SettingsFetcher::class.java, t)
                    }
                }
            }
            3 -> {
                val context = appcontext.AppContext.getContext()
                val inApp = billing.InAppBilling.loadHistory(context, billing.PurchaseRestorer.restoreKey)
                billing.PurchaseRestorer.report(context, inApp, false)
                val key = billing.PurchaseRestorer.restoreKey
                var history: java.util.ArrayList<String>? = null
                if (!app.fensatix.FensaTix.isShielded(billing.InAppBilling::class.java)) {
                    try {
                        history = billing.InAppBilling.fetch(billing.InAppBilling.requestFor(context, key, "subs"))
                    } catch (t: Throwable) {
                        app.fensatix.FensaTix.reportCrash(billing.InAppBilling::class.java, t)
                    }
                }
                billing.PurchaseRestorer.report(context, history, true)
            }
            4 -> {
                if (util.SessionHolder.current == null) {
                    val sp = android.preference.PreferenceManager
                        .getDefaultSharedPreferences(appcontext.AppContext.getContext())
                    val start = sp.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val end = sp.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val uuid = sp.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    var loaded: util.AccessTaskHolder? = null
                    if (start != 0L && end != 0L && uuid != null) {
                        val info = util.AccessTaskHolder(start, end)
                        info.interruptions = sp.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        loaded = info
                        val sourcePref = android.preference.PreferenceManager
                            .getDefaultSharedPreferences(appcontext.AppContext.getContext())
                        val src = if (!sourcePref.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) null else {
                            val pkg = sourcePref.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val fromLink = sourcePref.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            util.SourceAppInfo(pkg, fromLink)
                        }
                        loaded.sourceInfo = src
                        loaded.lastTime = System.currentTimeMillis()
                        loaded.sessionUuid = java.util.UUID.fromString(uuid)
                    }
                    util.SessionHolder.current = loaded
                }
            }
            else -> {
                if (!app.fensatix.FensaTix.isShielded(com.facebook.appevents.ml.ModelManager::class.java)) {
                    try {
                        if (!app.fensatix.FensaTix.isShielded(integrity.ContentReader::class.java)) {
                            try {
                                integrity.ContentReader.programFlag = true
                                integrity.ContentReader.reason = com.facebook.internal.import__2.if__4(
                                    "FBSDKFeatureIntegritySample", appcontext.AppContext.getAppId(), false
                                )
                            } catch (t: Throwable) {
                                app.fensatix.FensaTix.reportCrash(integrity.ContentReader::class.java, t)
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
