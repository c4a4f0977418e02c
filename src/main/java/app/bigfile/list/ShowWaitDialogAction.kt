/*
 * Requests all-files access; when the callback runs, it dismisses the activity's permission
 * dialog, starts the scan through ScanStartAction and logs an event named by for__2.new__4.
 */
package app.bigfile.list

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import com.google.gson.internal.for__2

class ShowWaitDialogAction(
    private val activity: BigFileActivity,
    private val onDismiss: ScanStartAction
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        val callback = {
            activity.permissionDialog?.dismiss()
            onDismiss.invoke()
            val eventName = for__2.new__4(byteArrayOf(), byteArrayOf())
            EventLogger.logThrow(EventLogger, eventName)

        }
        AuthorityUtils.requestAllFilesAccess(activity, callback)
    }


}
