/*
 * Opens what a stored notification pointed to by trying a cached PendingIntent under intentKey
 * first, then one rebuilt from the item's JSON, then a plain app launch. Any thrown error falls
 * back to launching the package, and afterwards the item is submitted to NoticeViewModel when the
 * activity has a view model.
 */
package notice.callbacks

import android.app.PendingIntent
import app.media.JunkItem
import app.media.NoticeCleaner
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import dao.ItemData
import viewmodel.NoticeViewModel

class LaunchNoticeIntentAction(
    private val activity: NoticeCleanerActivity
) : (ItemData, Int) -> Unit {
    override fun invoke(item: ItemData, position: Int) {
        val json = item.intentJson
        val pkg = item.packageName
        // Set only after a branch finishes without throwing; otherwise the package launch below is
        // tried.
        var success = false
        try {
            val adapter = activity.viewModel
            val canUsePending = adapter != null && NoticeCleaner.pendingIntents[item.intentKey] != null
            if (canUsePending) {
                val pendingIntent = if (activity.viewModel != null) NoticeCleaner.pendingIntents[item.intentKey] else null
                pendingIntent!!.send()
                success = true
            } else if (json.isNotEmpty()) {
                val junkItem: JunkItem = GsonUtils.fromJson(json, JunkItem::class.java)
                val pi: PendingIntent? = NoticeCleaner.buildPendingIntent(activity, junkItem)
                pi?.send()
                success = true
            } else {
                AppUtils.launchApp(pkg)
                success = true
            }
        } catch (e: Throwable) { /* ignored */ }

        if (!success) {
            try { AppUtils.launchApp(pkg) } catch (e: Throwable) { /* ignored */ }
        }

        // Submitted whether or not the launch worked.
        if (activity.viewModel != null) {
            NoticeViewModel.submitLocked(item)
        }
    }
}
