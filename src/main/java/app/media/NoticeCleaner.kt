/*
 * Filters posted status-bar notifications against a list of monitored apps and queues their title
 * and text for storage; it also rebuilds a launchable PendingIntent from fields copied out of a
 * notification's intent. initActiveNotices registers an observer on AppSettings.monitoredApps and,
 * on first use, seeds that list from the user's apps. handleNotification checks each incoming
 * notification against the in-memory notices list. extractIntentInfo and buildPendingIntent work
 * as a pair: the first stores intent fields into a JunkItem and the second reads them back.
 * Database writes go through a single-thread pool, so they run in submission order, off the
 * caller's thread.
 */
package app.media

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.service.notification.StatusBarNotification
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import app.analytics.AppListHelper
import util.NotificationChannels
import app.logging.CrashLogger
import app.storage.KeyValueStore
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import dao.AppSettings
import dao.NoticeEntry
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object NoticeCleaner {

    val pendingIntents = HashMap<String, PendingIntent>()

    /**
     * handleNotification accepts only packages listed here, so an empty list rejects every
     * notification.
     */
    val notices = ArrayList<NoticeEntry>()

    /**
     * Guards the queuing of inserts in handleNotification and the DAO lookup in getNoticeLiveData;
     * the insert itself runs later on the pool, outside the lock.
     */
    val lock = ReentrantLock()

    /**
     * Seeding happens only when the observed list has no cached value and the first-use flag is
     * still true. Every exception is swallowed, so a failure leaves nothing seeded and no flag
     * changed.
     */
    fun initActiveNotices(context: Context) {
        try {
            // observeForever is never undone here, so each call to this method adds another
            // observer.
            AppSettings.monitoredApps.observeForever(FeatureSwitchListener(0))
            val cached = AppSettings.monitoredApps.value
            if (cached.isNullOrEmpty()) {
                // The default of true makes a store with no entry count as first use, while a null
                // store skips seeding.
                if (KeyValueStore.mmkv?.decodeBool("sp_key_active_notices_first_use", true) ?: false) {
                    val active = mutableListOf<NoticeEntry>()
                    AppListHelper.getUserApps(context).forEach {
                        // The app item's title is used as the package name; blank titles and
                        // ignored packages are dropped.
                        val pkg = it.title
                        if (pkg.isNullOrEmpty()) {
                            return@forEach
                        }
                        if (pkg in NotificationChannels.ignoredPackages) {
                            return@forEach
                        }
                        active.add(NoticeEntry(pkg))
                    }
                    // The insert is only queued, while both flags are written at once, so the
                    // flags can be saved before the rows exist.
                    ThreadUtils.getSinglePool().submit { AppSettings.insert(active) }
                    KeyValueStore.putBooleanValue("sp_key_active_notices_first_use", false)
                    KeyValueStore.putBooleanValue("sp_key_all_monitor_app_switch_enable", true)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns true when the notification passes the filters and has both a title and text; the
     * insert is only queued by then. It returns false otherwise, including on any exception. A
     * null notification object also returns true, with nothing stored.
     */
    fun handleNotification(sbn: StatusBarNotification): Boolean {
        try {
            // Rejects ongoing or non-clearable notifications, this app's own package, any package
            // starting with com.android, and packages not in notices.
            if (sbn.isOngoing ||
                !sbn.isClearable ||
                "app.norroria.cleaner" == sbn.packageName ||
                sbn.packageName.startsWith("com.android")  ||
                !notices.any { it.packageName == sbn.packageName }
            ) {
                return false
            }

            TimeUtils.getFriendlyTimeSpanByNow(sbn.postTime)
            var title = ""
            var content = ""
            val notice = sbn.notification
            if (notice != null) {
                val extras = notice.extras
                if (extras != null) {
                    // Extras values may be styled CharSequences; toString keeps only their plain
                    // text.
                    val titleObj = extras[Notification.EXTRA_TITLE]
                    if (titleObj != null) {
                        title = titleObj.toString()
                    }

                    val contentObj = extras[Notification.EXTRA_TEXT]
                    if (contentObj != null) {
                        content = contentObj.toString()
                    }
                }
                // Both fields must be non-empty, so a notification with only a title is not
                // stored.
                if (title.isEmpty() || content.isEmpty()) {
                    return false
                }

                try {
                    // Example: a 200-character text is cut to its first 118 characters, while text
                    // of 120 characters or fewer is kept whole.
                    if (content.length > 120) {
                        content = content.substring(0, 118) + ""
                    }
                } catch (e: Throwable) {
                }

                lock.withLock {
                    ThreadUtils.getSinglePool().submit {
                        AppSettings.insert(sbn, title, content)
                    }
                }
            }
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Copies the wrapped Intent into JunkItem fields whose names don't match their contents: label
     * is the action, location the MIME type, category the data string, filePath the scheme,
     * children the categories, sizeText the component class and extra the component package. Any
     * failure leaves the remaining fields at their JunkItem defaults.
     */
    fun extractIntentInfo(intent: PendingIntent): JunkItem {
        val info = JunkItem()
        // Calling identity is cleared around the reflective call and restored before returning.
        val identityToken = Binder.clearCallingIdentity()
        try {
            // getIntent() is hidden on PendingIntent, so it is called by reflection
            val method = intent::class.java.getDeclaredMethod("getIntent")
            method.isAccessible = true
            (method.invoke(intent) as Intent).run {
                info.label = action
                info.location = type
                info.category = dataString
                info.filePath = scheme
                if (categories != null) {
                    info.children = ArrayList()
                    for (name in categories) {
                        info.children!!.add(name!!)
                    }
                }
                if (component != null) {
                    info.sizeText = component!!.className
                    info.extra = component!!.packageName
                }
            }
        } catch (e: Throwable) {
        }
        Binder.restoreCallingIdentity(identityToken)
        return info
    }

    /**
     * Reads the JunkItem fields written by extractIntentInfo. With a package in extra, it rebuilds
     * the intent and picks the PendingIntent kind by looking up the component. An exported
     * activity is used directly, and an exported service becomes a service PendingIntent. An
     * unexported one falls back to the package's launcher activity. A component found as neither
     * is sent as a broadcast.
     */
    fun buildPendingIntent(paramContext: NoticeCleanerActivity, d: JunkItem): PendingIntent {
        if (!TextUtils.isEmpty(d.extra)) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (!TextUtils.isEmpty(d.label)) {
                intent.action = d.label
            }
            // setDataAndType is used when both are present because setting type and data
            // separately makes each setter clear the other.
            if (!TextUtils.isEmpty(d.location) && !TextUtils.isEmpty(d.category)) {
                intent.setDataAndType(Uri.parse(d.category), d.location)
            } else {
                if (!TextUtils.isEmpty(d.location)) {
                    intent.type = d.location
                }
                if (!TextUtils.isEmpty(d.category)) {
                    intent.data = Uri.parse(d.category)
                }
            }

            if (!TextUtils.isEmpty(d.filePath)) {
            }

            // sizeText must be non-null whenever extra is set; extractIntentInfo sets both from
            // the same component.
            intent.setClassName(d.extra!!, d.sizeText!!)
            if (d.children != null) {
                for (category in d.children!!) {
                    intent.addCategory(category)
                }
            }
            var launchIntent: PendingIntent

            val componentName = ComponentName(d.extra!!, d.sizeText!!)
            val pm = paramContext.packageManager
            try {
                if (pm.getActivityInfo(componentName, 0).exported) {
                    launchIntent =
                        PendingIntent.getActivity(paramContext, 0, intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
                } else {
                    launchIntent =
                        PendingIntent.getActivity(
                            paramContext, 0,
                            findLauncherIntent(paramContext, d.extra!!),
                            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                        )
                }
            } catch (e2: PackageManager.NameNotFoundException) {
                try {
                    if (pm.getServiceInfo(componentName, 0).exported) {
                        launchIntent =
                            PendingIntent.getService(paramContext, 0, intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
                    } else {
                        launchIntent =
                            PendingIntent.getActivity(
                                paramContext, 0,
                                findLauncherIntent(paramContext, d.extra!!),
                                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                            )
                    }
                } catch (e2: PackageManager.NameNotFoundException) {
                    launchIntent =
                        PendingIntent.getBroadcast(paramContext, 0, intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
                }
            }
            return launchIntent
        }
        // With no package in extra, category (the stored data string) is used as the package name
        // for the launcher lookup.
        val launchIntent =
            PendingIntent.getActivity(
                paramContext, 0,
                findLauncherIntent(paramContext, d.category!!),
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )
        return launchIntent
    }

    /**
     * Scans the launcher activities on the device and returns an explicit intent for the first one
     * in pkg, or null when the package has none. If a package has several, the order from
     * queryIntentActivities decides which one is used.
     */
    fun findLauncherIntent(context: NoticeCleanerActivity, pkg: String): Intent? {
        val mainIntent = Intent("android.intent.action.MAIN")
        mainIntent.addCategory("android.intent.category.LAUNCHER")
        val packageManager = context.packageManager
        val mResolveInfoList = packageManager.queryIntentActivities(mainIntent, 0)
        for (i in mResolveInfoList.indices) {
            val application = mResolveInfoList[i]
            val activityInfo = application.activityInfo
            if (activityInfo.packageName == pkg) {
                val className = activityInfo.name
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClassName(pkg, className)
                return intent
            }
        }
        return null
    }


    /**
     * The lock covers only obtaining the DAO's observable query, not its later emissions.
     */
    fun getNoticeLiveData(): LiveData<*> {
        lock.withLock {
            return AppSettings.database.getNoticeHistoryDao().observeAll()
        }
    }

    /**
     * Colors the first occurrence of the count's digits in the formatted string red. Example: for
     * count 12 with "12" starting at index 5, the span covers 5 to 7. If the digits are absent,
     * indexOf gives -1 and setSpan throws; the exception is logged and the uncolored string is
     * returned.
     */
    @Synchronized
    fun buildCountMessage(count: Int): SpannableString {
        val msg = StringUtils.getString(R.string.notice_clean_priority_notice, count)
        val spannableStr = SpannableString(msg)
        try {
            val key = "$count"
            val firstIndex = msg.indexOf(key)
            val lastIndex = key.length + firstIndex
            spannableStr.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.red)),
                firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        return spannableStr
    }
}
