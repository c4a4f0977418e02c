/*
 * Routes splash ad events into navigation. Opening, loading and load failure are logged, and load
 * success or failure sets navigated so the loading coroutine can continue. Closing the ad, or
 * failing to show it, moves to the language fragment; a failure to show waits 200 ms on the
 * activity scope first.
 */
package app.guide.splash

import app.analytics.EventLogger
import app.ads.listener.AdListener2
import app.norroria.cleaner.ui.guide.SplashActivity
import com.google.gson.internal.for__2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SplashCallbacks(private val activity: SplashActivity) : AdListener2 {

    override fun onAdOpened() {
        EventLogger.logEvent(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdFailedToShow() {
        val count = SplashActivity.startCount
        val scope = activity.scope
        if (scope != null) scope.launch {
            delay(200L)
            activity.showLanguageFragment()
        }
    }

    override fun onAdClosed() {
        activity.showLanguageFragment()
    }

    override fun onAdFailedToLoad(message: String) {
        EventLogger.logEvent(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
        activity.navigated = true
        // Proceeds only if the loading step already set needsPermission and no permission request
        // is pending.
        if (activity.needsPermission && !SplashActivity.needsPermissionRequest()) {
            activity.showLanguageFragment()
        }
    }

    override fun onAdLoaded() {
        EventLogger.logEvent(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
        activity.navigated = true
        if (activity.needsPermission && !SplashActivity.needsPermissionRequest()) {
            val scope = activity.scope
            if (scope != null) scope.launch {
                // Marks loading done before the short pause and the consent flow.
                activity.loadingFragment?.loaded = true
                delay(100L)
                activity.runConsentFlow()
            }
        }
    }
}
