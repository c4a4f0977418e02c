/*
 * Shows a loading dialog while CollectPathsCoroutine runs on the IO dispatcher, keeps it open a
 * little longer, then opens JunkCleaningActivity and closes this one. The dialog steps run in the
 * caller's context, and only the path collection moves to IO.
 */
package app.cleaner.scan

import app.analytics.AppListHelper
import app.analytics.EventLogger
import android.content.Intent
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.storage.KeyValueStore
import app.dialog.LoadingDialog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanResultCoroutine(private val activity: AppScanActivity) {
    suspend fun run() {
        // 显示对话框
        val loadingDialog = LoadingDialog(activity, activity.getString(R.string.dialog_optimizing))
        loadingDialog.show()
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            CollectPathsCoroutine(activity).run()
        }
        val duration = System.currentTimeMillis() - startTime
        // If collection took 800 ms, it waits another 800 ms, for 1600 ms in total. At exactly
        // 2000 ms it waits another 2000 ms, and at 2500 ms it does not wait.
        val delayDuration = if (duration > TimeUnit.SECONDS.toMillis(2)) {
            // 如果超过2s，不再延迟
            0L
        } else {
            // 如果不足2s，则按已耗时再延迟
            duration
        }
        delay(delayDuration)
        loadingDialog.dismiss()

        AppListHelper.cleanMode
        // linkPreview and its title must both be non-null here, or this line throws.
        AppListHelper.saveTimestamp(activity.linkPreview!!.title!!)

        val intent = Intent(activity, JunkCleaningActivity::class.java)
        // Passes the activity's totalSize to the next screen.
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), activity.totalSize)
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
        ActivityUtils.startActivity(intent)

        // Finishes this activity after the new one has been started.
        activity.finish()
        val flagKey = for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // If mmkv is null, the safe call skips storing the flag.
        KeyValueStore.mmkv?.encode(flagKey, true)
        EventLogger.logIf(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))
    }
}
