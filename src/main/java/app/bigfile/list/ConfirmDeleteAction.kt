/*
 * Closes the confirmation dialog, then requests all-files access; the deferred callback runs the
 * cleaning action and logs an event whose name comes from for__2.new__4.
 */
package app.bigfile.list

import android.app.Dialog
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import com.google.gson.internal.for__2

class ConfirmDeleteAction(
    private val activity: BigFileDetailActivity,
    private val onConfirm: ShowCleaningStateAction
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()

        // Deferred: onConfirm runs only when requestAllFilesAccess calls this lambda, not when the
        // dialog closes.
        val callback = {
            onConfirm.invoke()
            val eventName = for__2.new__4(byteArrayOf(), byteArrayOf())
            EventLogger.logThrow(EventLogger, eventName)

        }
        AuthorityUtils.requestAllFilesAccess(activity, callback)
    }
}
