/*
 * Dialog button handler that closes the dialog first, then logs an event, opens the screen named
 * by the item view's action and records the open time.
 */
package scanresult

import app.analytics.EventLogger
import util.NotificationChannels
import android.app.Dialog
import android.content.Intent
import app.norroria.cleaner.ui.widget.SpeAccessItemView
import com.google.gson.internal.for__2

internal class AccessSettingsDialogAction(
    private val accessItemView: SpeAccessItemView
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // Any failure, such as no activity handling the action, is swallowed. The dialog still
        // closes, but updateLastOpenTime is then skipped.
        runCatching {
            EventLogger.recordFinal(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
            // NEW_TASK lets startActivity work even when the view's context is not an activity.
            val intent = Intent(accessItemView.action).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            accessItemView.context.startActivity(intent)
            NotificationChannels.updateLastOpenTime()
        }
    }
}
