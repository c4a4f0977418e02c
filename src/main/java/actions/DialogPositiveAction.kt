package actions

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity

/** Opens the usage-access settings; the scan starts once access is granted. */
class DialogPositiveAction(private val activity: PhoneBoostScanActivity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        AuthorityUtils.requestUsageAuthority(activity) { activity.startScan() }
    }
}
