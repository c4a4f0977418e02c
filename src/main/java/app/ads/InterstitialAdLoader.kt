package app.ads

import ads.InterstitialAdHolder
import ads.InterstitialLoader
import android.app.Activity
import app.ads.listener.AdListener2
import app.dialog.LoadingDialog

/** The interstitial of one screen: [load] fetches it, [showAd] shows it once it is there. */
class InterstitialAdLoader(val activity: Activity) {

    /** Shown while the caller waits for the ad. */
    lateinit var dialog: LoadingDialog

    var interstitialAd: InterstitialAdHolder? = null

    fun load(placement: String, listener: AdListener2) {
        interstitialAd = InterstitialLoader(activity, placement, listener).loadAd()
    }

    /**
     * Shows the loaded ad; its listener then carries the screen on. Without an ad to show,
     * runs [onFailed], if any, and goes on with [onShown] at once.
     */
    fun showAd(onShown: () -> Unit, onFailed: (() -> Unit)?) {
        if (interstitialAd?.showAd(activity) == true) return
        onFailed?.invoke()
        onShown()
    }
}
