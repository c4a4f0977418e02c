/*
 * Ignores the dialog it is given and requests all-files access for the activity, passing a
 * DismissScanLambda that wraps the activity and onDismiss.
 */
package app.cleaner.scan

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.appcleaner.AppScanActivity

class ScanDialogLambda(
    val activity: AppScanActivity,
    val onDismiss: ScanStartLambda
) : (Dialog) -> Unit {
    override fun invoke(d: Dialog) {
        AuthorityUtils.requestAllFilesAccess(
            activity,
            DismissScanLambda(activity, onDismiss)
        )
    }
}
