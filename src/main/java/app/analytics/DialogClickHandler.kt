package app.analytics

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import app.fensatix.FensaTix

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
                if (!FensaTix.isShielded(LoginButton::class.java)) {
                    try {
                        loginManager.logOut()
                    } catch (e: Throwable) {
                        FensaTix.reportCrash(LoginButton::class.java, e)
                    }
                }
            }
        }
    }
}
