package app.ads

import android.app.Activity
import app.ads.listener.AdListener2

object AdLoaderHelper {

    /** Starts loading the interstitial of [placement] for [activity]; [listener] hears how it goes. */
    fun loadInterstitial(activity: Activity, placement: String, listener: AdListener2): InterstitialAdLoader {
        val loader = InterstitialAdLoader(activity)
        loader.load(placement, listener)
        return loader
    }
}
