/*
 * Callable that starts splash loading work on the activity's coroutine scope.
 */
package app.guide.splash

import app.norroria.cleaner.ui.guide.SplashActivity
import kotlinx.coroutines.launch

internal class SplashLoadingLauncher(
    private val activity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        // Safe call: with no scope, nothing is launched.
        activity.scope?.launch {
            GuideLoadingCoroutine(activity)
        }
    }
}
