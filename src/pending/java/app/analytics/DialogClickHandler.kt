package app.analytics

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import app.fensatix.FensaTix
import session.ExpressLoginStore
import session.RemoteConfigStore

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
                if (!FensaTix.isObjectCrashing(LoginButton.if__2::class.java)) {
                    try {
                        AccessToken.super__3
                        ExpressLoginStore.getInstance().update(null, true)
                        AuthenticationToken.setCurrentAuthenticationToken(null)
                        RemoteConfigStore.getInstance().update(null, true)
                        val editor = loginManager.sharedPreferences.edit()
                        editor.putBoolean("express_login_allowed", false)
                        editor.apply()
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(LoginButton.if__2::class.java, e)
                    }
                }
            }
        }
    }
}
