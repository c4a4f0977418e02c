/*
 * Deletes the files of the detail screen's selected entries behind a loading dialog, then moves on
 * to the junk cleaning result screen. Deletion runs on the IO dispatcher with a resolver made for
 * this run, and a path whose deletion threw is left out of the media rescan. Back on the caller's
 * context, the job holds the dialog, saves a timestamp, starts JunkCleaningActivity with the total
 * size and a true flag, finishes the activity, posts a BusUtils event, stores a true value in MMKV
 * and logs an event.
 */
package app.adapter

import android.content.Intent
import app.analytics.AppListHelper
import app.analytics.DocumentFileResolver
import app.analytics.EventLogger
import app.analytics.deleteFiles
import util.NotificationChannels.scanMediaFiles
import app.logging.CrashLogger
import app.dialog.LoadingDialog
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity
import app.storage.KeyValueStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WhatsAppJunkDetailCleanJob(private val activity: WhatsAppJunkDetailActivity) {

    /**
     * The dialog and activity calls happen outside withContext, so this must be called from a
     * main-thread coroutine.
     */
    suspend fun execute() {
        val dialog = LoadingDialog(activity, activity.getString(R.string.loading))
        dialog.show()
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            val deletePaths = mutableListOf<String>()
            // A fresh resolver is made for each run, where WhatsAppCleanJob shares
            // FileScanner.fileHelper.
            val fileHelper = DocumentFileResolver()
            for (item in activity.selectedList) {
                // Each path is tried on its own; a failed one is logged and is not rescanned.
                try {
                    activity.deleteFiles(item.path, fileHelper)
                    deletePaths.add(item.path)
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }
            // The rescan is skipped when nothing was deleted.
            if (deletePaths.isNotEmpty()) {
                scanMediaFiles(activity, deletePaths.toTypedArray())
            }
        }
        val endTime = System.currentTimeMillis() - startTime
        // Wait as long again as the cleaning took, unless it took longer than two seconds
        delay(if (endTime > TimeUnit.SECONDS.toMillis(2L)) 0L else endTime)
        dialog.dismiss()
        AppListHelper.cleanMode
        AppListHelper.saveTimestamp(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val intent = Intent(activity, JunkCleaningActivity::class.java)
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), activity.totalSize)
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
        ActivityUtils.startActivity(intent)
        activity.finish()
        // Notifies BusUtils subscribers of this tag. It is posted after this activity finishes, so
        // only receivers elsewhere are still registered.
        BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        // mmkv is nullable; when it is null the flag is skipped without error.
        KeyValueStore.mmkv?.encode(key, true)
        EventLogger.logIf(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))
    }
}
