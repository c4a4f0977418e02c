/*
 * Dialog callback that ignores the dialog and leaves the clean screen through finishWithBack.
 */
package app.adapter

import android.app.Dialog
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity

class DialogOkHandler(
    private val activity: WhatsAppCleanActivity
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        activity.finishWithBack()
    }
}
