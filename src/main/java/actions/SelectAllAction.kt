package actions

import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity

/** Checks or unchecks every app of the boost list. */
class SelectAllAction(private val activity: PhoneBoostScanActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        for (item in activity.scanResults) {
            item.enabled = checked
        }
        activity.scanAdapter.notifyDataSetChanged()
        activity.updateSelectionUi()
    }
}
