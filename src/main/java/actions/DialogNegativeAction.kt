package actions

import android.app.Dialog
import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity

/** Closes the usage-access request and scans without it. */
class DialogNegativeAction(private val activity: PhoneBoostScanActivity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        activity.startScan()
    }
}
