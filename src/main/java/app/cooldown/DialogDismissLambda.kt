/*
 * Wraps a no-argument callback as a dialog handler that dismisses the dialog first.
 */
package app.cooldown

import android.app.Dialog

class DialogDismissLambda(
    private val onDismiss: () -> Unit,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        onDismiss()
    }
}
