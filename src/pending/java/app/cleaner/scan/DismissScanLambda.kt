package app.cleaner.scan

import app.analytics.EventLogger
import android.app.Dialog
import androidx.window.layout.if__2
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import com.google.gson.internal.for__2

class DismissScanLambda(
    @JvmField val activity: AppScanActivity,
    @JvmField val dismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val dialog: Dialog? = activity.dialog
        dialog?.dismiss()

        EventLogger.logThrow(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))

        activity.scope?.let { scope ->
            if__2.i(scope, null, null, StoragePermissionCheck(activity, dismiss, null), 3)
        }
    }
}
