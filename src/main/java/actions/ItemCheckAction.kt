package actions

import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity

/** Runs after one app of the boost list was checked or unchecked. */
class ItemCheckAction(private val activity: PhoneBoostScanActivity) : () -> Unit {
    override fun invoke() {
        activity.updateSelectionUi()
    }
}
