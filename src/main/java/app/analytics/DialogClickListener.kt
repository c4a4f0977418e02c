/*
 * Click listener whose behavior is picked by the type code given at construction, with target cast
 * to the matching class on each click. Type 0 logs an event, asks the permission rationale to
 * request again, and closes the dialog. Any other type restarts the device login using the request
 * still pending in the login fragment's client.
 */
package app.analytics

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.FacebookActivity
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.LoginFragment
import com.google.gson.internal.for__2

class DialogClickListener(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {

    // type 0: permission rationale dialog; otherwise: device auth dialog
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val shouldRequest = target as PermissionUtils.OnRationaleListener.ShouldRequest
                EventLogger.logThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
                // Passing true asks the pending permission request to run again.
                shouldRequest.again(true)
                dialogInterface?.dismiss()
            }

            else -> {
                val dialog = target as DeviceAuthDialog
                // the dialog's own request is private: the login fragment's client holds the same one
                val request = ((dialog.requireActivity() as FacebookActivity).currentFragment as LoginFragment)
                    .loginClient.pendingRequest
                // With no pending request there is nothing to restart, so the click does nothing.
                if (request != null) {
                    dialog.startLogin(request)
                }
            }
        }

    }
}
