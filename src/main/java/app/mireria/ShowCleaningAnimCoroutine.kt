/*
 * Suspending extension on the cleaning activity that waits for the animation duration, shows the
 * success page with the formatted junk size, then stops the icon and animation views.
 */
package app.mireria

import app.util.SizeFormatter
import kotlinx.coroutines.delay
import app.norroria.cleaner.R
import app.layout.binding.CleanListBinding
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity

    // 等待动画时长后显示结果，并停止各个动画
    internal suspend fun JunkCleaningActivity.showCleaningAnim() {
        // delay suspends without blocking the thread; if the coroutine is cancelled here, neither
        // the result page nor the animation cleanup runs.
        delay(animationDuration)
        val formattedSize = SizeFormatter.formatSize(1, junkSize)
        val message = getString(R.string.cleaning_success, formattedSize)
        showResultPage(message, null)
        (screenBinding.second as CleanListBinding).iconView.clearAnimation()
        (screenBinding.second as CleanListBinding).progressIcon.clearAnimation()
        (screenBinding.second as CleanListBinding).checkIcon.clearAnimation()
        (screenBinding.second as CleanListBinding).animationView.cancelAnimation()
        (screenBinding.second as CleanListBinding).animationView.clearAnimation()
    }
