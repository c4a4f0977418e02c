/*
 * Inflates the boost layout, builds its bindings by hand from required child views, and runs a
 * timed cleaning screen. When the intent carries a positive junk size, a 1-to-0 value animator
 * drives CleaningAnimUpdater; otherwise the title shows a nothing-to-clean message. Several view
 * rotations play alongside a Lottie animation, and a coroutine calls showCleaningAnim shortly
 * before the 7-second duration ends. screenBinding is assigned before super.onCreate, so any
 * bindViews call made from there finds it set.
 */
package app.norroria.cleaner.ui.mireria

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.binding.ScreenRootBinding

import app.mireria.CleaningAnimUpdater
import app.mireria.showCleaningAnim
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity
import app.layout.binding.BatteryInfoBinding
import app.layout.binding.CleanListBinding
import app.views.ViewFinder

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.for__2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JunkCleaningActivity : BaseOnCleanDoneActivity() {

    lateinit var screenBinding: ScreenRootBinding  // root binding
    /**
     * Read from the intent in onCreate; zero or negative selects the nothing-to-clean branch.
     */
    var junkSize = 0L
    /**
     * Stays null when junkSize is not positive, because only the else branch creates it.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Shared timing base: progress animator, icon rotations, total rotation angle and the
     * showCleaningAnim delay all derive from it.
     */
    val animationDuration = 7_000L
    override fun getToolbar(): View? = null

    override fun bindViews() {
        // Both casts depend on screenBinding having been built with these concrete binding types
        // in onCreate.
        binding = screenBinding.first as BatteryInfoBinding   // rebind to info block
        loadingView = (screenBinding.second as CleanListBinding).rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // finds a required child view or throws with its resource name
        fun <T : View> requireChild(root: View, id: Int): T {
            @Suppress("UNCHECKED_CAST")
            val child = ViewFinder.findChildViewById(id, root) as T?
            if (child != null) {
                return child
            }
            // Only reached on failure, so the thrown message can include the name of the missing
            // child id.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        // Inflated without a parent, so the root's layout params come from setContentView rather
        // than a container.
        val view = layoutInflater.inflate(R.layout.activity_boost, null, false)
        val infoBinding = BatteryInfoBinding.bind(requireChild<View>(view, 2131296525))
        val listView = requireChild<View>(view, 2131296527)
        // A cast failure here means the list child is not a ConstraintLayout in this layout.
        val listBinding = CleanListBinding(
            listView as ConstraintLayout,
            requireChild<ImageView>(listView, 2131296712),
            requireChild<TextView>(listView, 2131296742),
            requireChild<TextView>(listView, 2131296743),
            requireChild<LottieAnimationView>(listView, 2131296766),
            requireChild<ImageView>(listView, 2131296894),
            requireChild<ImageView>(listView, 2131297200),
            requireChild<TextView>(listView, 2131297211)
        )
        screenBinding = ScreenRootBinding(view as ConstraintLayout, infoBinding, listBinding)
        super.onCreate(savedInstanceState)

        setContentView(screenBinding.root as ConstraintLayout)

        // A null intent or a missing extra both yield 0.
        junkSize = intent?.getLongExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0L) ?: 0L

        (screenBinding.second as CleanListBinding).animationView.playAnimation()

        // kick off your progress loop
        val totalTime = animationDuration

        if(junkSize <= 0){
            // If no junk is selected, show message and hide the subtitle and footer
            (screenBinding.second as CleanListBinding).titleView.textSize = 22f  // Larger font size
            (screenBinding.second as CleanListBinding).titleView.text = getString(R.string.Nothing_to_clean)
            (screenBinding.second as CleanListBinding).subtitleView.visibility = View.GONE
            (screenBinding.second as CleanListBinding).footerText.visibility = View.GONE
        }else{
            progressAnimator = ValueAnimator().apply {
                setFloatValues(1f, 0f)
                interpolator = AccelerateDecelerateInterpolator()
                // 7000 − 2000 gives 5000 ms, so the 1-to-0 value animation finishes 2 s before the
                // icon rotations' duration elapses.
                duration = totalTime-2000
                addUpdateListener(CleaningAnimUpdater(this@JunkCleaningActivity))
                start()
            }
        }

        // Spins the icon about its own centre, one full turn per 10 s, repeating.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 10_000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.INFINITE
        }

        (screenBinding.second as CleanListBinding).iconView.startAnimation(rotateAnimation)



        // Long division happens first: 7000 / 1000 = 7, times 360 gives 2520 degrees, seven turns.
        // A duration such as 7500 would still give 7.
        val totalRotation = (totalTime / 1000) * 360f

        // Both icons rotate through the same angle in opposite directions: this one from 2520 down
        // to 0, the next from 0 up to 2520.
        startRotation((screenBinding.second as CleanListBinding).progressIcon, totalRotation, 0f)


        startRotation((screenBinding.second as CleanListBinding).checkIcon, 0f, totalRotation)

        // Does nothing if scope is null; otherwise waits 7000 − 500 = 6500 ms before showing the
        // cleaning animation.
        scope?.launch {
            delay(animationDuration - 500)
            showCleaningAnim()
        }
    }

    override fun onResultReady() {}

    /**
     * The angles are in degrees about the view's centre, accelerating over animationDuration and
     * repeating.
     */
    fun startRotation(view: ImageView, from: Float, to: Float) {
        val rotateAnimation = RotateAnimation(
            from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = animationDuration
            interpolator = AccelerateInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.INFINITE
        }
        view.startAnimation(rotateAnimation)
    }

    /**
     * Back presses are consumed here without calling super, so the screen is not left by the back
     * key.
     */
    override fun onBackPressed() {

    }


    companion object {
        const val INITIAL_STATE = 0
    }
}
