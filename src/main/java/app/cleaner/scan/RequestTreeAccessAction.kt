/*
 * A dialog action that runs callback at once when the Android/data tree is already granted, and
 * otherwise opens the tree picker.
 */
package app.cleaner.scan

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.appcleaner.AppScanActivity

class RequestTreeAccessAction(
    private val activity: AppScanActivity,
    private val callback: ScanStartLambda,
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        // The dialog is not dismissed here.
        AuthorityUtils.ensureTreeAccess(activity, callback)
    }
}
