/*
 * Dialog cancel action that asks for tree access on the activity and then runs the given
 * SaveFlagAction.
 */
package app.adapter

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity

class DialogCancelHandler(
    private val activity: WhatsAppCleanActivity,
    onCancel: SaveFlagAction
) : (Dialog) -> Unit {

    /**
     * Kept as a plain function type so it can be passed straight to ensureTreeAccess.
     */
    private val onCancel: () -> Unit = onCancel

    override fun invoke(dialog: Dialog) {
        AuthorityUtils.ensureTreeAccess(activity, onCancel)
    }
}
