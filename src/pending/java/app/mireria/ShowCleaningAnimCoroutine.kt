package app.mireria

import app.util.SizeFormatter
import kotlinx.coroutines.delay
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity

    // 等待动画时长后显示结果，并停止各个动画
    internal suspend fun JunkCleaningActivity.showCleaningAnim() {
        delay(animationDuration)
        val formattedSize = SizeFormatter.formatSize(1, junkSize)
        val message = getString(R.string.cleaning_success, formattedSize)
        showResultPage(message, null)
        binding.new__4.icon1.clearAnimation()
        binding.new__4.icon2.clearAnimation()
        binding.new__4.icon3.clearAnimation()
        binding.new__4.lottieView.cancelAnimation()
        binding.new__4.lottieView.clearAnimation()
    }
