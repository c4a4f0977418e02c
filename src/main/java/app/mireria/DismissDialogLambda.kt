/*
 * Dismisses the storage permission dialog only when it is showing and the activity is alive, then
 * launches a coroutine that waits for storage permission and passes block on.
 */
package app.mireria

import app.analytics.EventLogger
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import com.google.gson.internal.for__2
import com.blankj.utilcode.util.ActivityUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * 关闭权限弹窗后发送事件并继续执行的 lambda。
 */
class DismissDialogLambda(
    val activity: MireRiaScanActivity,
    val block: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (activity.storagePermissionDialog?.isShowing == true && ActivityUtils.isActivityAlive(activity)) activity.storagePermissionDialog?.dismiss()
        EventLogger.logEvent(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // With a null scope nothing is launched, so block never runs.
        activity.scope?.launch { activity.waitForStoragePermission(block) }
    }
}
