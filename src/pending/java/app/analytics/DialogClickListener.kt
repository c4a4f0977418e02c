package app.analytics

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.login.DeviceAuthDialog
import com.google.gson.internal.for__2

class DialogClickListener(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {

    // type 0: permission rationale dialog; otherwise: device auth dialog
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val shouldRequest = target as PermissionUtils.OnRationaleListener.ShouldRequest
                EventLogger.logThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
                shouldRequest.again(true)
                dialogInterface?.dismiss()
            }

            else -> {
                val dialog = target as DeviceAuthDialog
                val authDialogConstant = DeviceAuthDialog.continue__3
                val view = dialog.else__4(false)
                dialog.dialog?.setContentView(view)
                val request = dialog.abstract__3
                if (request != null) {
                    dialog.final__3(request)
                }
            }
        }

    }
}
