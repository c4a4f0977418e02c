/*
 * Dialog button handler that passes the scan activity and the cancel callback to
 * AuthorityUtils.ensureTreeAccess instead of calling the callback itself.
 */
package app.mireria

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity

/**
 * 弹窗按钮回调，通过 [AuthorityUtils.ensureTreeAccess] 继续
 */
internal class ScanCancelListener(
    private val activity: MireRiaScanActivity,
    private val onCancel: () -> Unit,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        AuthorityUtils.ensureTreeAccess(activity, onCancel)
    }
}
