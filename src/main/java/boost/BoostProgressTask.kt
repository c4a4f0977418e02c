/*
 * Cycles the boosting panel's icon through the apps being boosted. launchIn starts one coroutine
 * in the given scope. That coroutine shows each package's application icon in turn and waits
 * activity.durationMs before moving to the next.
 */
package boost

import app.norroria.cleaner.R
import app.norroria.cleaner.ui.phoneboost.PhoneBoostingActivity
import com.blankj.utilcode.util.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows the icon of each boosted app in turn while the boost animation runs. */
class BoostProgressTask(private val activity: PhoneBoostingActivity) {

    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            val icon = activity.getBoostingBinding().content.icon
            for (name in activity.packageNames) {
                // The app's own package is skipped, together with its pause, so it never takes a
                // turn on screen.
                if (name != activity.packageName) {
                    icon.setImageDrawable(
                        try {
                            activity.packageManager.getApplicationIcon(name)
                        } catch (e: Exception) {
                            // A package that cannot be resolved falls back to the android_list
                            // drawable instead of ending the loop.
                            ResourceUtils.getDrawable(R.drawable.android_list)
                        }
                    )
                    // delay suspends the coroutine, so cancelling the scope stops the cycle at the
                    // next pause.
                    delay(activity.durationMs)
                }
            }
        }
    }
}
