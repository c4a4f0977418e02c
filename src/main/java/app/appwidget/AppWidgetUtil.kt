/*
 * Refreshes the storage home-screen widget. updateAllAppWidgets finds every placed
 * StorageWidgetProviders instance, builds one RemoteViews off the main thread with
 * buildWidgetViews, and applies it to all of them. buildWidgetViews fills in used and total
 * storage and attaches a click PendingIntent that opens SplashActivity.
 */
@file:JvmName("AppWidgetUtil")

package app.appwidget

import app.util.SizeFormatter
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.appwidget.StorageWidgetProviders
import app.norroria.cleaner.ui.guide.SplashActivity
import com.google.gson.internal.for__2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.StorageUsage

private val widgetLock = Any()

fun updateAllAppWidgets(context: Context) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val thisWidget = ComponentName(context, StorageWidgetProviders::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
    // If no widget is placed there is nothing to update, so storage is not read at all.
    if (appWidgetIds.isEmpty()) {
        return
    }
    CoroutineScope(Dispatchers.Main).launch {
        // The storage queries run on the IO dispatcher, and the update below resumes on Main with
        // the finished views.
        val views: RemoteViews = withContext(Dispatchers.IO) {
            buildWidgetViews(context)
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}

/** The desktop widget: used and total storage, and the button that opens the app. */
fun buildWidgetViews(context: Context): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.layout_desktop_widget)

            val totalSpace = StorageUsage.getTotalStorageBytes(context)

            // Used space is total minus free, so 128 GB total with 40 GB free gives 88 GB used.
            val usedSpace = totalSpace - StorageUsage.getFreeStorageBytes(context)
            // value and unit of the used space
            val usedSpaceResult = SizeFormatter.splitSize(0, usedSpace)

            val totalSpaceResult = SizeFormatter.formatSize(1, totalSpace)

            // The split result holds the number at index 0 and the unit at index 1, and each goes
            // to its own text view.
            views.setTextViewText(R.id.desktop_tv_space_used, usedSpaceResult[0])
            views.setTextViewText(R.id.desktop_tv_space_used_unit, usedSpaceResult[1])
            views.setTextViewText(R.id.desktop_tv_total, "/$totalSpaceResult")

            for__2.new__4(byteArrayOf(), byteArrayOf())
            val extraValue = for__2.new__4(byteArrayOf(), byteArrayOf())
            val pendingIntent = synchronized(widgetLock) {
                Intent(context, SplashActivity::class.java).apply {
                    putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), extraValue)
                    putExtra(
                        for__2.new__4(byteArrayOf(), byteArrayOf()),
                        for__2.new__4(byteArrayOf(), byteArrayOf())
                    )
                }.let {
                    // The request code comes from the extra's hash. FLAG_UPDATE_CURRENT makes a
                    // matching PendingIntent take this intent's extras, and FLAG_IMMUTABLE stops
                    // senders from changing the intent.
                    PendingIntent.getActivity(
                        context, extraValue.hashCode(),
                        it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            }

            views.setOnClickPendingIntent(R.id.more_action, pendingIntent)
            return views
}
