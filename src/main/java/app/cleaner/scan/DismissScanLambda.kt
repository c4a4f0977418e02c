/*
 * Closes the activity's storage permission dialog if one is showing, logs an event, then starts a
 * StoragePermissionCheck that carries the dismiss callback.
 */
package app.cleaner.scan

import app.analytics.EventLogger
import android.app.Dialog
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import com.google.gson.internal.for__2
import kotlinx.coroutines.launch

class DismissScanLambda(
    @JvmField val activity: AppScanActivity,
    @JvmField val dismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val dialog: Dialog? = activity.storagePermissionDialog
        dialog?.dismiss()

        EventLogger.logThrow(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))

        // With a null scope, no permission check starts and dismiss is never passed on.
        activity.scope?.let { scope ->
            scope.launch { StoragePermissionCheck(activity, dismiss).run() }
        }
    }
}
