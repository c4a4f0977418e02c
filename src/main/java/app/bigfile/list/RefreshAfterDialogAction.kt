/*
 * Dialog callback that only reloads the list in BigFileActivity; it does not dismiss the dialog
 * itself.
 */
package app.bigfile.list

import android.app.Dialog
import app.norroria.cleaner.ui.bigfile.BigFileActivity

class RefreshAfterDialogAction(private val activity: BigFileActivity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        activity.refreshList()
    }
}
