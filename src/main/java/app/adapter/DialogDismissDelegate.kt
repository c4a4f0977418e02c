/*
 * Dialog callback that ignores the dialog and just runs the given SaveFlagAction.
 */
package app.adapter

import android.app.Dialog

class DialogDismissDelegate(
    onDismiss: SaveFlagAction
) : (Dialog) -> Unit {

    private val onDismiss: () -> Unit = onDismiss

    override fun invoke(dialog: Dialog) {
        onDismiss()
    }
}
