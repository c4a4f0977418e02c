package app.mireria

import app.analytics.EventTracker
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import app.util.StringCipher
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
        EventTracker.logEvent(StringCipher.xorDecode(byteArrayOf(), byteArrayOf()))
        activity.scope?.launch(block = StoragePermissionCoroutine(activity, block, null))
    }
}
