/*
 * Dialog callback that closes the dialog and checks whether this app's package is among the
 * enabled notification listener packages. If it is, FinishGuideAndOpenCleanerAction runs at once;
 * otherwise it starts an intent, records the open time, launches GuideAssentActivity 300 ms later
 * and hands a ListenerEnabledCheck plus the same final action to AuthorityUtils.startPolling.
 */
package notice.callbacks

import android.app.Dialog
import android.content.Intent
import app.norroria.cleaner.ui.GuideAssentActivity
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import androidx.core.app.NotificationManagerCompat
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import app.analytics.ListenerEnabledCheck
import util.NotificationChannels

class CheckListenerPermissionAction(
    private val activity: NotificationsListenerGuideActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        EventLogger.logEvent(for__2.new__4(byteArrayOf(), byteArrayOf()))

        // One instance serves both the immediate path and the polling path.
        val finalAction = FinishGuideAndOpenCleanerAction(activity)

        val enabled = NotificationManagerCompat.getEnabledListenerPackages(activity)
        val selfPkg = activity.packageName
        val alreadyEnabled = enabled.contains(selfPkg)

        if (alreadyEnabled) {
            finalAction.invoke()
        } else {
            EventLogger.logEvent(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
            val intent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
            activity.startActivity(intent)
            NotificationChannels.updateLastOpenTime()
            // Runs after the intent launch above, so the guide opens later.
            ThreadUtils.runOnUiThreadDelayed(
                { activity.startActivity(Intent(activity, GuideAssentActivity::class.java)) },
                300L
            )
            AuthorityUtils.startPolling(
                ListenerEnabledCheck(activity),
                finalAction,
                for__2.new__4(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
