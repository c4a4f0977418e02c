package app.ads

import android.app.Activity
import app.ads.listener.AdListener2

object AdLoaderHelper {

    /** Starts loading the interstitial of [placement] for [activity]; [listener] hears how it goes. */
    fun loadInterstitial(activity: Activity, placement: String, listener: AdListener2): AdLoader2 {
        val loader = AdLoader2(activity)
        loader.load(placement, listener)
        return loader
    }
}
