/*
 * Dialog button handler that ignores the dialog and just runs the supplied action.
 */
package app.mireria

import android.app.Dialog

/**
 * 弹窗按钮回调，执行给定的操作
 */
internal class DialogDismissListener(
    private val onDismiss: () -> Unit
) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
        onDismiss()
    }
}
