package p1

import android.app.Dialog

class DialogDismissHandler(private val onConfirm: LoadAppsLauncher) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        onConfirm()
    }
}
