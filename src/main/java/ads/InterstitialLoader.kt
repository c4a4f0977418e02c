/*
 * Starts an interstitial ad load and returns a holder at once. LoadCallback fills the holder when
 * the ad arrives, ShowCallback clears it after a failed show or dismissal, and both report events
 * to the AdListener2 callback.
 */
package ads

import app.logging.CrashLogger

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import app.ads.listener.AdListener2

class InterstitialLoader(
    activity: Activity,
    val adUnitId: String,
    val callback: AdListener2,
) {

    val context: Context = activity

    fun loadAd(): InterstitialAdHolder {
        val holder = InterstitialAdHolder()

        try {
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                LoadCallback(this, holder),
            )
        } catch (error: Exception) {
            CrashLogger.logException(error)

            holder.interstitialAd = null
        }

        // The holder is returned before loading finishes, so callers should wait for onAdLoaded
        // before using its ad.
        return holder
    }
}
