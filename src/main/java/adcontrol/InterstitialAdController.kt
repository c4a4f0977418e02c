package adcontrol

import android.app.Activity

/** A loaded ad that can be shown once and then dropped. */
interface InterstitialAdController {

    /** Shows the ad on [activity]; false when there is nothing to show. */
    fun showAd(activity: Activity?): Boolean

    fun resetAd()

    fun isAdLoaded(): Boolean
}
