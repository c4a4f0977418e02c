/*
 * Records packages from package broadcasts as notice entries, both in the database and in
 * NoticeCleaner's in-memory list, and for a second action may show a charging notice and post part
 * of the intent data on the event bus. The single receiver lives in the companion, and
 * ReceiverRegistrar creates it lazily and registers it with a runtime filter, so no broadcast
 * arrives until register has run.
 */
package app.norroria.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import dao.AppSettings
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import app.analytics.ChargingScreenChecker
import app.analytics.FileQuery
import app.analytics.NoticeManager
import util.NotificationChannels
import dao.NoticeEntry
import app.logging.CrashLogger
import app.media.NoticeCleaner

/**
 * Queues packages from package broadcasts for the notice cleaner and shows the
 * charging notice; [ReceiverRegistrar] registers it at runtime.
 */
class PackageStatusReceiver : BroadcastReceiver() {

    /**
     * Actions that match neither branch fall through with no effect.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                val pkg = intent.dataString
                CrashLogger.log(logTag, for__2.new__4(byteArrayOf(), byteArrayOf()) + pkg)
                // Each package is queued only once.
                if (pkg != null && !NotificationChannels.pendingPackages.contains(pkg)) {
                    val notice = NoticeEntry(pkg)
                    // The insert runs on the shared single-thread pool, so it may finish after the
                    // entry is already in NoticeCleaner.notices, and a failed insert leaves the
                    // in-memory entry in place.
                    ThreadUtils.getSinglePool().submit { AppSettings.database.getNoticeDao().insert(notice) }
                    NoticeCleaner.notices.add(notice)
                }
            }

            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                if (ChargingScreenChecker.shouldShowChargingScreen(context)) {
                    val title = context.getString(2131755623)
                    val content = context.getString(2131755043)
                    val buttonText = for__2.new__4(byteArrayOf(), byteArrayOf())
                    NoticeManager.showNotice(
                        context,
                        FileQuery(2131165636, "", title, content, buttonText, pageSize = 10009),
                        for__2.new__4(byteArrayOf(), byteArrayOf())
                    )
                }
                // This runs whether or not the notice was shown. Only the second piece of the
                // split is posted; if the data string splits into fewer than two pieces, the index
                // throws and the catch drops the event.
                intent.dataString?.let { dataStr ->
                    try {
                        BusUtils.post(
                            for__2.new__4(byteArrayOf(), byteArrayOf()),
                            dataStr.split(for__2.new__4(byteArrayOf(), byteArrayOf()))[1]
                        )
                    } catch (e: Exception) {
                        // Malformed data string, ignore.
                    }
                }
            }
        }
    }

    companion object {
        val logTag = for__2.new__4(byteArrayOf(), byteArrayOf())
        /**
         * Shared with ReceiverRegistrar and null until register runs.
         */
        var instance: PackageStatusReceiver? = null
        val registrar = ReceiverRegistrar()
    }

    class ReceiverRegistrar {
        fun register(context: Context) {
            if (instance == null) {
                instance = PackageStatusReceiver()
            }
            try {
                val filter = IntentFilter()
                filter.addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                filter.addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                filter.addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                filter.addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                // A filter with a data scheme only matches intents whose data URI has that scheme,
                // so broadcasts for these actions that carry no data never reach onReceive.
                filter.addDataScheme(for__2.new__4(byteArrayOf(), byteArrayOf()))
                context.registerReceiver(instance, filter)
            } catch (e: Throwable) {
                // Registration errors are ignored.
            }
        }
    }
}
