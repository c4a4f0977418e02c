/*
 * Dialog callback that closes the dialog first, then runs the app-loading launcher directly.
 */
package app.norroria.cleaner.ui.appmanager

import android.app.Dialog

class DialogDismissHandler(private val onConfirm: LoadAppsLauncher) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        onConfirm()
    }
}
