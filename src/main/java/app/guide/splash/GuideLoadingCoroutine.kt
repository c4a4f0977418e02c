/*
 * Switches the splash screen into its loading state and adds the loading fragment with slide
 * animations, then after one second sets needsPermission. If the ad callbacks have already set
 * navigated, it marks the loading fragment loaded and starts the consent flow; otherwise those
 * callbacks continue when they fire.
 */
package app.guide.splash

import android.view.View
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.guide.GuideLoadingFragment
import app.norroria.cleaner.ui.guide.SplashActivity
import com.blankj.utilcode.util.FragmentUtils
import kotlinx.coroutines.delay

internal suspend fun GuideLoadingCoroutine(activity: SplashActivity) {
    // Show the loading state
    val binding = activity.binding
    val loadingText = activity.getString(R.string.guide_waiting)
    binding.subtitleText.text = loadingText
    binding.spinner.visibility = View.VISIBLE
    binding.fragmentContainer.visibility = View.VISIBLE
    binding.rootLayout.visibility = View.GONE

    // Create the fragment
    activity.loadingFragment = GuideLoadingFragment()

    val fm = activity.supportFragmentManager
    val fragment = activity.loadingFragment!!
    val containerId = binding.fragmentContainer.id
    FragmentUtils.add(fm, fragment, containerId, R.anim.slide_in_right, R.anim.slide_out_left)

    delay(1000L)
    activity.needsPermission = true

    // Whichever of this coroutine and the ad callback finishes second triggers the next step.
    if (activity.navigated) {
        activity.loadingFragment!!.loaded = true
        activity.runConsentFlow()
    }
}
