/*
 * Shows a loading screen for a fixed delay and then hands control to the hosting activity. Once
 * the required views are found and wrapped in a GuideLoadingBinding, it logs two analytics events
 * and sets up the title bar with ImmersionBar. A coroutine on scope then waits delayMillis. After
 * the wait, it waits until the fragment is resumed; if loaded is still false, it sets loaded and
 * asks a SplashActivity host to run its consent flow.
 */
package app.norroria.cleaner.ui.guide

import app.analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.ui.base.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import app.layout.binding.GuideLoadingBinding
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.views.ViewFinder
import java.util.concurrent.TimeUnit

class GuideLoadingFragment : BaseFragment() {


    /**
     * Makes the hand-off run only once; it is set to true just before showNext is invoked.
     */
    var loaded = false
    /**
     * Three seconds, which is 3000 ms.
     */
    val delayMillis: Long = TimeUnit.SECONDS.toMillis(3)
    lateinit var binding: GuideLoadingBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventLogger.trackEvent(for__2.new__4(byteArrayOf(), byteArrayOf()))

        // Look up the required views; a missing one fails with its resource name
        val view = layoutInflater.inflate(2131492970, container, false)
        // The variable id tracks the view being looked up, so the failure path below can name
        // whichever view was missing.
        var id = 2131296770
        val animation = ViewFinder.findChildViewById(id, view) as LottieAnimationView?
        if (animation != null) {
            id = 2131296911
            val progressBar = ViewFinder.findChildViewById(id, view) as ProgressBar?
            if (progressBar != null) {
                id = 2131297154
                val titleBar = ViewFinder.findChildViewById(id, view)
                if (titleBar != null) {
                    id = 2131297211
                    val text = ViewFinder.findChildViewById(id, view) as TextView?
                    if (text != null) {
                        binding = GuideLoadingBinding(view as ConstraintLayout, animation, progressBar, titleBar, text)
                        EventLogger.recordEvent(for__2.new__4(byteArrayOf(), byteArrayOf()), "")

                        ImmersionBar.with(this, false).titleBar(binding.inner).init()

                        // Only a SplashActivity host gets the consent flow; under any other
                        // activity this lambda does nothing.
                        val showNext = {
                            val act = requireActivity()
                            if (act is SplashActivity) {
                                act.runConsentFlow()
                            }
                        }
                        // Move on once the delay has passed, unless that already happened
                        scope.launch {
                            delay(delayMillis)
                            // whenResumed suspends until the lifecycle is at least RESUMED and
                            // runs the check there, so the hand-off never starts while the
                            // fragment is paused.
                            if (whenResumed { !loaded }) {
                                loaded = true
                                showNext.invoke()
                            }
                        }
                        // Returns before the delay ends; the launched coroutine carries on
                        // separately.
                        return binding.layout
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the missing view is added
        // to the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
