/*
 * Advances the fragment's progress bar one step at a time over about delayMillis, jumping to 100
 * once the fragment reports loaded.
 */
package app.guide.splash

import app.norroria.cleaner.ui.guide.GuideLoadingFragment
import kotlinx.coroutines.delay

internal class GuideLoadingProgressCoroutine(
    private val fragment: GuideLoadingFragment,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        var current = 0
        val total = 100
        // Integer division spreads the wait over 100 steps: 3000 ms gives 30 ms each, and under
        // 100 ms gives no pause.
        val increment = fragment.delayMillis / 100
        while (current in 0 until 100) {
            if (fragment.loaded) {
                fragment.binding.progressBar.progress = total
                break
            }
            current++
            fragment.binding.progressBar.progress = current
            delay(increment)
        }
        // onComplete runs only when the loop ended without loading finishing.
        if (!fragment.loaded) {
            onComplete()
        }
    }
}
