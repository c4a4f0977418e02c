/*
 * Stateless, shared dialog callback that only dismisses the dialog passed to it.
 */
package app.norroria.cleaner.ui.settings

import android.app.Dialog

internal object DismissDialogAction : (Dialog) -> Unit {

    override operator fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
