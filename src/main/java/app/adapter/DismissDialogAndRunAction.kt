/*
 * Runs after a permission grant: dismisses the activity's permission dialog, logs an event, then
 * runs the completion action as a coroutine in the activity's scope.
 */
package app.adapter

import app.analytics.EventLogger
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import kotlinx.coroutines.launch

class DismissDialogAndRunAction(
    private val activity: WhatsAppCleanActivity,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        activity.permissionDialog?.dismiss()
        EventLogger.logThrow(EventLogger.instance, com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))

        // When scope is null the completion action is never run, though the dialog is still
        // dismissed and the event logged.
        activity.scope?.let {
            it.launch {
                onComplete()
            }
        }
    }
}
