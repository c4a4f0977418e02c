/*
 * Dialog button handler that ignores the dialog and calls doExit on the scan activity it holds.
 */
package app.mireria

import android.app.Dialog
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity

/**
 * 弹窗按钮回调，调用 [MireRiaScanActivity.doExit]
 */
internal class ScanExitDialogListener(
    private val activity: MireRiaScanActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        activity.doExit()
    }
}
