/*
 * Handles a dialog button click according to kind. Kind 0 casts the target to a permission
 * rationale request, logs an event, declines to ask again and dismisses the dialog. Any other kind
 * casts the target to a LoginManager and logs the user out.
 */
package app.analytics

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class DialogClickHandler(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val chooseListener = target as PermissionUtils.OnRationaleListener.ShouldRequest
                EventLogger.logThrow(EventLogger, com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
                chooseListener.again(false)
                dialog?.dismiss()
            }
            else -> {
                val loginManager = target as LoginManager
                // Logout is skipped while the crash shield marks LoginButton as crashing, and any
                // throwable from logOut goes to the shield instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(LoginButton::class.java)) {
                    try {
                        loginManager.logOut()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, LoginButton::class.java)
                    }
                }
            }
        }
    }
}
