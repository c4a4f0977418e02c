/*
 * Dialog confirm action that requests all-files access and, on completion, dismisses the
 * permission dialog and runs the given SaveFlagAction.
 */
package app.adapter

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity

class DialogConfirmHandler(
    private val activity: WhatsAppCleanActivity,
    onConfirm: SaveFlagAction
) : (Dialog) -> Unit {

    private val onConfirm: () -> Unit = onConfirm

    override fun invoke(dialog: Dialog) {
        // The dialog argument is unused; dismissal happens inside DismissDialogAndRunAction
        // through the activity's permissionDialog field.
        AuthorityUtils.requestAllFilesAccess(
            activity,
            DismissDialogAndRunAction(activity, onConfirm)
        )
    }
}
