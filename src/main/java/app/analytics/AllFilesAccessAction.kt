package app.analytics

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import util.NotificationChannels

class AllFilesAccessAction(
    private val activity: Activity,
    private val callback: () -> Unit
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        val activity = this.activity
        val callback = this.callback
        val packageName = activity.packageName

        try {
            EventLogger.logThrow(
                for__2.new__4(
                    byteArrayOf(
                        -47, -107, -46, -114, -2, -108, -50, -114, -56, -100,
                        -56, -103, -64, -114, -56, -107, -49, -119, -2, -120,
                        -60, -117, -44, -97, -46, -114, -2, -120, -60, -117,
                        -44, -97, -46, -114
                    ),
                    byteArrayOf()
                )
            )
            val intent = Intent().apply {
                action = for__2.new__4(byteArrayOf(), byteArrayOf())
                putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), packageName)
                putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), activity.applicationInfo.uid)
                putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), packageName)
                putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), activity.applicationInfo.uid)
            }
            activity.startActivity(intent)
            NotificationChannels.updateLastOpenTime()
            val settingsTask = ContextProviderLambda(activity)
            val taskKey = for__2.new__4(byteArrayOf(), byteArrayOf())
            // Cancel a poll still running from an earlier request before starting a new one
            val previousTask = AuthorityUtils.pendingTask
            if (previousTask != null && !previousTask.isDone) {
                ThreadUtils.cancel(previousTask)
            }
            val pollTask = AuthorityUtils.WaitTask(settingsTask, callback, taskKey)
            AuthorityUtils.pendingTask = pollTask
            ThreadUtils.executeByIo(pollTask)
        } catch (e: Exception) {
            activity.startActivity(Intent().apply {
                action = for__2.new__4(byteArrayOf(), byteArrayOf())
                data = Uri.fromParts(for__2.new__4(byteArrayOf(), byteArrayOf()), packageName, null)
            })
        }
    }
}
