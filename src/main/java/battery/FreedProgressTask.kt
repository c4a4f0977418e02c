/*
 * Animates the battery-saver progress: in a coroutine it shows each listed app's icon for
 * durationMs, then hides the panel and opens the result page. The package list and the timing come
 * from BatteryFreedActivity.
 */
package battery

import android.view.View
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.batterysaver.BatteryFreedActivity
import com.blankj.utilcode.util.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows the icon of each stopped app in turn, then the result page. */
class FreedProgressTask(private val activity: BatteryFreedActivity) {

    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            val panel = activity.boostingBinding.content
            for (name in activity.packageNames) {
                // The app's own package is skipped, so it never shows and adds no delay.
                if (name != activity.packageName) {
                    panel.icon.setImageDrawable(
                        try {
                            activity.packageManager.getApplicationIcon(name)
                        } catch (e: Exception) {
                            ResourceUtils.getDrawable(R.drawable.android_list)
                        }
                    )
                    delay(activity.durationMs)
                }
            }
            (panel.root as View).visibility = View.GONE
            // Runs only after every icon has been shown; if the scope is cancelled first, the
            // result page never opens.
            activity.showResultPage("", null)
        }
    }
}
