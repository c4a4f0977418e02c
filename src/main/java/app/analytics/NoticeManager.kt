/*
 * Posts and tracks the app's notices and keeps a persistent tools-bar notification alive for a
 * foreground service. showNotice builds a RemoteViews notification for a FileQuery and asks
 * trimNotices whether it may be shown and which older notice to drop. It then posts the notice and
 * records it through addNotice, which mirrors the entry into ChargingActivity.notices and posts a
 * bus event; removeNotice undoes both maps. The shared notices map is the record of what is shown,
 * and its insertion order decides which entry counts as oldest. startRefreshTimer posts the tools
 * notice at once and re-posts it every minute from a Timer thread via RefreshTask.
 */
package app.analytics

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import app.norroria.cleaner.R
import app.norroria.cleaner.service.NoticeIntentService
import app.norroria.cleaner.ui.guide.SplashActivity
import app.norroria.cleaner.ui.rallatra.ChargingActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.google.gson.internal.for__2
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import util.NotificationChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object NoticeManager {

    /**
     * Keyed by each notice's pageSize, which is also its notification id. trimNotices relies on
     * iteration following insertion order, so the first entry is the earliest add still tracked;
     * putting an existing key again keeps its old position.
     */
    val notices = LinkedHashMap<Int, FileQuery>()
    /**
     * At most one timer and task are kept, because startRefreshTimer cancels both before creating
     * replacements.
     */
    var timer: Timer? = null
    var refreshTask: RefreshTask? = null

    /**
     * Writes the entry into both this map and ChargingActivity.notices so they stay in step, then
     * posts a bus event with the id as argument. A repeated id overwrites the earlier entry in
     * both maps.
     */
    fun addNotice(notice: FileQuery) {
        notices[notice.pageSize] = notice
        ChargingActivity.notices[notice.pageSize] = notice
        BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), notice.pageSize)

    }

    /**
     * Only dismisses the system notification and leaves the tracking maps untouched, so
     * trimNotices pairs it with removeNotice.
     */
    fun cancelNotice(id: Int, context: Context) {
        val notificationHelper = NotificationManagerCompat.from(context)
        notificationHelper.cancel(null, id)
    }

    /**
     * Removes the id from both maps and posts the bus event without an argument; removing an id
     * that is not tracked still posts the event.
     */
    fun removeNotice(id: Int) {
        notices.remove(id)
        ChargingActivity.notices.remove(id)
        BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Returns true only when trimNotices allowed the notice. Any Throwable raised before trimming
     * is swallowed, and the result is false.
     */
    fun showNotice(
        context: Context,
        notice: FileQuery,
        clsTag: String
    ): Boolean {
        val id = notice.pageSize
        var showSuccess = false
        try {
            val notificationHelper = NotificationManagerCompat.from(context)
            var m: android.app.Notification? = null
            var remoteViews: RemoteViews? = null
            // Below Android 12 on non-Xiaomi ROMs, the small layout is used and its remove button
            // is shown only when the notice has a label. Otherwise the custom layout is used, and
            // on Android 12 and above the padding of subtitle_layout is cleared.
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S && !RomUtils.isXiaomi()) {
                remoteViews = buildRemoteViews(
                    context, R.layout.small_notice_layout,
                    notice.sortOrder, notice.title, notice.subtitle, notice.path
                )
                val label = notice.label
                if (!label.isNullOrEmpty()) {
                    remoteViews.setViewVisibility(R.id.notice_remove, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.notice_remove, notice.label)
                }
            }else{
                remoteViews = buildRemoteViews(
                    context, R.layout.notice_custom_view,
                    notice.sortOrder, notice.title, notice.subtitle, notice.path
                )
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ) {
                    remoteViews.setViewPadding(R.id.subtitle_layout, 0, 0, 0, 0)
                }
            }

            // Tapping opens SplashActivity. The request code comes from notice.folder, so notices
            // with the same folder share one PendingIntent, and the later call's extras, including
            // the id, replace the earlier ones.
            val pendingIntent = createPendingIntent(context, notice.folder, id)
            val actionIntent = Intent(context, NoticeIntentService::class.java)
            actionIntent.putExtra(
                for__2.new__4(byteArrayOf(), byteArrayOf()),
                for__2.new__4(byteArrayOf(), byteArrayOf())
            )
            actionIntent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), notice.pageSize)
            // The request code changes between calls, so FLAG_UPDATE_CURRENT does not rewrite the
            // id extra of an earlier notice's remove action. The code is uptime in milliseconds
            // truncated to Int.
            val requestCode = SystemClock.uptimeMillis().toInt()
            val actionPendingIntent = PendingIntent.getService(
                context,
                requestCode,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The same service intent serves the remove button and the delete intent set below, so
            // the service gets the id whether the notice is removed or swiped away.
            remoteViews.setOnClickPendingIntent(R.id.notice_remove, actionPendingIntent)
            val notificationBuilder: NotificationCompat.Builder
            // Android 8 and above need a channel id; older versions use the builder without a
            // channel.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                notificationBuilder = NotificationCompat.Builder(context, for__2.new__4(byteArrayOf(), byteArrayOf()))
            } else {
                notificationBuilder = NotificationCompat.Builder(context)
            }
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContent(remoteViews)
            notificationBuilder.setCustomContentView(remoteViews)
            notificationBuilder.setCustomBigContentView(remoteViews)
            notificationBuilder.setCustomHeadsUpContentView(remoteViews)
            notificationBuilder.setSmallIcon(R.mipmap.ic_app_icon_new)
            // DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS)
            notificationBuilder.setPriority(4)
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
            notificationBuilder.setContentIntent(pendingIntent)
            // Grouping by the id string places each notice in its own group rather than one shared
            // group.
            notificationBuilder.setGroup(notice.pageSize.toString())
            notificationBuilder.setDeleteIntent(actionPendingIntent)

            // Because the notification is built before trimming, a build failure throws before any
            // existing notice is evicted. It is posted, tracked and logged only if trimNotices
            // returns true.
            m = notificationBuilder.build()
            showSuccess = trimNotices(context, notice)
            if (showSuccess) {
                notificationHelper.notify(null, id, m)
                addNotice(notice)
                EventLogger.logClass(clsTag)
            }
        } catch (e: Throwable) {
        }
        return showSuccess
    }

    /**
     * Decides whether a new notice may be shown and evicts at most one tracked notice to make
     * room. With fewer than two tracked, it returns true and changes nothing. Along showNotice's
     * path this keeps the map at two entries or fewer.
     */
    fun trimNotices(
        context: Context,
        notice: FileQuery
    ): Boolean {
        if (notices.size >= 2) {
            val noRelateNotices = mutableMapOf<Int, FileQuery>()
            for (entry in notices) {
                if (entry.value.hidden) {
                    noRelateNotices[entry.key] = entry.value
                }
            }
            val relateNotices = mutableMapOf<Int, FileQuery>()
            for (entry in notices) {
                if (!entry.value.hidden) {
                    relateNotices[entry.key] = entry.value
                }
            }
            // A hidden newcomer replaces a hidden notice with the same id. Otherwise it evicts the
            // oldest non-hidden notice, or the oldest hidden one when none are non-hidden. In
            // every case it is allowed.
            if (notice.hidden) {
                if (noRelateNotices[notice.pageSize] != null) {
                    cancelNotice(notice.pageSize, context)
                    removeNotice(notice.pageSize)
                    return true
                }
                val removedMap: MutableMap<Int, FileQuery>
                if (relateNotices.isEmpty()) {
                    removedMap = noRelateNotices
                } else {
                    removedMap = relateNotices
                }
                val iterator = removedMap.entries.iterator()
                val firstEntry = iterator.next()
                cancelNotice(firstEntry.value.pageSize, context)
                removeNotice(firstEntry.value.pageSize)
            } else {
                // A non-hidden newcomer that faces only hidden notices may evict one only if that
                // notice has been shown for at least 30 minutes; if none is that old, the newcomer
                // is refused. Example: hidden 5 at 10 minutes and hidden 7 at 40 minutes, then
                // non-hidden 9 arrives. Notice 7 is cancelled and true is returned, leaving 5 and
                // 9.
                if (relateNotices.isEmpty()) {
                    val expireNotices = mutableMapOf<Int, FileQuery>()
                    for (entry in noRelateNotices) {
                        val cutShowTime = System.currentTimeMillis() - entry.value.timestamp
                        if (cutShowTime >= TimeUnit.MINUTES.toMillis(30)) {
                            expireNotices[entry.key] = entry.value
                        }
                    }
                    if (expireNotices.isEmpty()) {
                        return false
                    }
                    val iterator = expireNotices.entries.iterator()
                    val firstEntry = iterator.next()
                    cancelNotice(firstEntry.value.pageSize, context)
                    removeNotice(firstEntry.value.pageSize)
                } else {
                    // Among non-hidden notices, one with a matching id is replaced; otherwise the
                    // oldest non-hidden notice is evicted.
                    if (relateNotices[notice.pageSize] != null) {
                        cancelNotice(notice.pageSize, context)
                        removeNotice(notice.pageSize)
                        return true
                    }
                    val iterator = relateNotices.entries.iterator()
                    val firstEntry = iterator.next()
                    cancelNotice(firstEntry.value.pageSize, context)
                    removeNotice(firstEntry.value.pageSize)
                }
            }
        }
        return true
    }

    /**
     * Synchronized on the object, so concurrent calls cannot leave two timers running. The tools
     * notice is posted immediately because the timer's first run is one minute away.
     */
    @Synchronized
    fun startRefreshTimer(service: Service) {
        showToolsNotice(service)
        EventLogger.logClass(for__2.new__4(byteArrayOf(), byteArrayOf()))
        refreshTask?.cancel()
        timer?.cancel()
        timer = null
        refreshTask = null
        // 启动定时任务

        timer = Timer()
        // Always true here, since refreshTask was just cleared. The task then repeats every minute
        // on the Timer's own thread.
        if (refreshTask == null) {
            val task = RefreshTask(service)
            refreshTask = task// 开启定时任务
            timer?.schedule(task, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(1));
        }
    }

    // Posts the ongoing tools bar notification and keeps the service in the foreground
    fun showToolsNotice(service: Service) {
        // Each call starts a new IO coroutine and returns at once, so building the views and
        // calling startForeground run off the caller's thread. Repeated calls replace the same
        // notification, id 1000.
        CoroutineScope(Dispatchers.IO).launch {
            val sdkVersion = Build.VERSION.SDK_INT
            val rv = RemoteViews(service.packageName, if(sdkVersion>=Build.VERSION_CODES.S) R.layout.bar_notice else R.layout.old_bar_notice)
            val textPrimary = service.resources.getColor(if(sdkVersion>=Build.VERSION_CODES.S) R.color.text_21 else R.color.text_16)
            val textGrey = service.resources.getColor(if(sdkVersion>=Build.VERSION_CODES.S) R.color.text_19 else R.color.text_15)

            var mCH: NotificationChannel? = null
            // The three buttons open SplashActivity with folder values from for__2.new__4 and no
            // id extra. Because the request code is the folder's hash, buttons with equal folder
            // values would share one PendingIntent.
            rv.setOnClickPendingIntent(
                R.id.clean,
                createPendingIntent(
                    service,
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    null
                )
            )

            rv.setOnClickPendingIntent(
                R.id.icon_boost,
                createPendingIntent(
                    service, for__2.new__4(byteArrayOf(), byteArrayOf()), null
                )
            )

            rv.setOnClickPendingIntent(
                R.id.icon_cooling,
                createPendingIntent(
                    service, for__2.new__4(byteArrayOf(), byteArrayOf()), null
                )
            )
            // A clean within the last 24 hours shows the grey icon with primary text colour;
            // otherwise the normal icon is shown with grey text. Example: lastCleanTime 25 hours
            // ago puts cutShowTime over 24 hours, so isClean is false.
            val cutShowTime = System.currentTimeMillis() - AppListHelper.lastCleanTime
            val isClean = cutShowTime <= TimeUnit.HOURS.toMillis(24)

            if(!isClean){
                rv.setImageViewResource(R.id.clean_icon, if(sdkVersion>=Build.VERSION_CODES.S) R.drawable.new_clean_icon else R.drawable.old_clean_icon)
                rv.setTextColor(R.id.clean_title, textGrey)
            }else{
                rv.setImageViewResource(R.id.clean_icon, if(sdkVersion>=Build.VERSION_CODES.S) R.drawable.new_clean_icon_grey else R.drawable.old_clean_icon_grey)
                rv.setTextColor(R.id.clean_title, textPrimary)
            }


            // On Android 8 and above, the channel is created at minimum importance only when
            // getNotificationChannel finds none.
            val notificationBuilder = if (sdkVersion >= android.os.Build.VERSION_CODES.O) {
                val notificationManager = NotificationManagerCompat.from(service)
                    mCH = notificationManager.getNotificationChannel(for__2.new__4(byteArrayOf(), byteArrayOf()))
                if (mCH == null) {
                    NotificationChannels.createNotificationChannel(
                        service,
                        NotificationManager.IMPORTANCE_MIN,
                        for__2.new__4(byteArrayOf(), byteArrayOf())
                    )
                }
                NotificationCompat.Builder(service, for__2.new__4(byteArrayOf(), byteArrayOf()))
            } else {
                NotificationCompat.Builder(service)
            }

            notificationBuilder.setSmallIcon(R.mipmap.ic_app_icon_new)
            notificationBuilder.setOngoing(true)
            notificationBuilder.setAutoCancel(false)
            notificationBuilder.setContent(rv)
            notificationBuilder.setCustomContentView(rv)
            notificationBuilder.setCustomBigContentView(rv)
            notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            notificationBuilder.setGroup(for__2.new__4(byteArrayOf(), byteArrayOf()))
            val notification = notificationBuilder.build()
            // FLAG_NO_CLEAR and FLAG_ONGOING_EVENT are added to the built flags so clearing
            // notifications leaves the bar in place.
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR or
                    Notification.FLAG_ONGOING_EVENT
            service.startForeground(1000, notification)
        }
    }

    /**
     * Runs on the Timer thread and only hands off to showToolsNotice, which moves the work into a
     * coroutine.
     */
    class RefreshTask(val service: Service) : TimerTask() {
        override fun run() {
            showToolsNotice(service)
        }
    }

    /**
     * Synchronized on the object. The request code is folder.hashCode(), and extras are not part
     * of PendingIntent matching. With FLAG_UPDATE_CURRENT, the latest call for a folder therefore
     * sets the extras that every holder of that PendingIntent sees. A null id leaves out the id
     * extra.
     */
    @Synchronized
    fun createPendingIntent(
        context: Context,
        folder: String,
        id: Int?
    ): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), folder)
        intent.putExtra(
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf())
        )
        if (id != null) {
            intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), id)
        }
        return PendingIntent.getActivity(
            context,
            folder.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Title and subtitle are set and made visible only when non-empty; otherwise they keep the
     * layout's own visibility. The content text is always set, and icon is a drawable resource id
     * for the logo view.
     */
    fun buildRemoteViews(
        context: Context,
        layoutRes: Int,
        icon: Int,
        title: CharSequence,
        subtitle: CharSequence?,
        text: CharSequence
    ): RemoteViews {
        val smallContentView = RemoteViews(context.packageName, layoutRes)
        smallContentView.setImageViewResource(R.id.logo, icon)
        if (!TextUtils.isEmpty(title)) {
            smallContentView.setTextViewText(R.id.title, title)
            smallContentView.setViewVisibility(R.id.title, View.VISIBLE)
        }

        if (!TextUtils.isEmpty(subtitle)) {
            smallContentView.setTextViewText(R.id.subtitle, subtitle)
            smallContentView.setViewVisibility(R.id.subtitle, View.VISIBLE)
        }

        smallContentView.setTextViewText(R.id.content, text)

        return smallContentView
    }

    /**
     * If the package's icon cannot be converted to a bitmap, the view is left unchanged and keeps
     * its current visibility.
     */
    fun setAppIcon(remoteViews: RemoteViews, id: Int, packageName: String) {
        ConvertUtils.drawable2Bitmap(AppUtils.getAppIcon(packageName))?.let {
            remoteViews.setImageViewBitmap(id, it)
            remoteViews.setViewVisibility(id, View.VISIBLE)
        }
    }

}
