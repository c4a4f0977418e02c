/*
 * A dialog action that leaves the app scan screen through finishWithBack, whatever dialog it is
 * given.
 */
package app.cleaner.scan

import android.app.Dialog
import app.norroria.cleaner.ui.appcleaner.AppScanActivity

internal class FinishScanAction(
    private val activity: AppScanActivity
) : (Dialog) -> Unit {

    override fun invoke(dialogInterface: Dialog) {
        activity.finishWithBack()
    }
}
