/*
 * Relays a dialog cancel to one action, chosen by kind: 0 runs the native ad dialog's optional
 * adSlot callback, and any other value cancels a WebDialog.
 */
package ads.dialog

import android.app.Dialog
import android.content.DialogInterface
import com.facebook.internal.WebDialog

class CancelHandler(
    val dialog: Dialog,
    val kind: Int,
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: android.content.DialogInterface?) {
        when (kind) {
            0 -> {
                val value = dialog as NativeAdDialog
                val cb = value.adSlot
                cb?.invoke()

                return
            }
            else -> {
                val dialog = dialog as WebDialog
                dialog.cancel()

                return
            }
        }
    }
}
