/*
 * Dialog button handler that, when pressed, calls AuthorityUtils.requestAllFilesAccess for the
 * scan activity and hands it a DismissDialogLambda built from the activity and the confirm
 * callback.
 */
package app.mireria

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity

/**
 * 弹窗按钮回调
 *
 * 通过 [AuthorityUtils.requestAllFilesAccess] 继续，并传入后续回调
 */
internal class CleanScanConfirmListener(
    private val activity: MireRiaScanActivity,
    private val onConfirm: () -> Unit,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // onConfirm is never run here directly; it only reaches the access request wrapped inside
        // DismissDialogLambda.
        AuthorityUtils.requestAllFilesAccess(
            activity,
            DismissDialogLambda(activity, onConfirm),
        )
    }
}
