/*
 * Fills the splash progress bar from 1 to 100 over about splashDelayMillis, then calls onComplete.
 */
package app.guide.splash

import app.norroria.cleaner.ui.guide.SplashActivity
import kotlinx.coroutines.delay

internal class SplashLoadingProgressCoroutine(
    private val activity: SplashActivity,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        var current = 0
        // 2000 ms gives 20 ms per step, and there is no early exit on loading.
        val increment = activity.splashDelayMillis / 100
        while (current in 0 until 100) {
            current++
            activity.binding.progressBar.progress = current
            delay(increment)
        }
        onComplete()
    }
}
