/*
 * Animator update listener that counts the displayed junk size up with the animation's progress,
 * putting the two parts from SizeFormatter.splitSize into the cleaning screen's title and subtitle
 * views.
 */
package app.mireria

import android.animation.ValueAnimator
import app.util.SizeFormatter
import app.layout.binding.CleanListBinding
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity

/**
 * 清理动画值更新监听器：按动画进度显示当前大小
 */
internal class CleaningAnimUpdater(
    private val activity: JunkCleaningActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is cast to Float, so this listener only works on a float animator.
        val fraction = animation.animatedValue as Float
        // For example, a value of 0.5 with junkSize 2001 gives 1000.5, which toLong truncates to
        // 1000.
        val currentSize = (activity.junkSize * fraction).toLong()
        val parts = SizeFormatter.splitSize(1, currentSize)
        (activity.screenBinding.second as CleanListBinding).titleView.text = parts[0]
        (activity.screenBinding.second as CleanListBinding).subtitleView.text = parts[1]
    }
}
