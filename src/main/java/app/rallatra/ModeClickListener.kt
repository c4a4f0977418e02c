/*
 * Handles clicks on the power saving screen. Mode 0 closes the screen, and any other mode opens
 * the mode dialog with 4 once write permission is ensured.
 */
package app.rallatra

import app.storage.KeyValueStore
import android.view.View
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity

class ModeClickListener(private val activity: PowerSavingActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // 1 秒内的重复点击被忽略
                val now = System.currentTimeMillis()
                // Both branches share KeyValueStore.lastClickTime, and it is updated even when a
                // click is ignored. Taps at 0, 800 and 1600 ms therefore let only the first
                // through.
                val clickAllowed = now - KeyValueStore.lastClickTime >= 1000L
                KeyValueStore.lastClickTime = now
                if (clickAllowed) {
                    activity.finishWithBack()
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                val clickAllowed = now - KeyValueStore.lastClickTime >= 1000L
                KeyValueStore.lastClickTime = now
                if (clickAllowed) {
                    activity.ensureWriteSettings {
                        // The dialog always gets 4, whatever this listener's mode is.
                        PowerSavingActivity.showModeDialog(activity, 4)
                    }
                }
            }
        }
    }

}
