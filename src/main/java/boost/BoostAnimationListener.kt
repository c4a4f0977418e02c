package boost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.norroria.cleaner.ui.phoneboost.PhoneBoostingActivity

/** When the boost animation ends, hides the animation panel and shows the result page. */
class BoostAnimationListener(private val activity: PhoneBoostingActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.getBoostingBinding().content.root.visibility = View.GONE
        activity.showResultPage("", null)
    }
}
