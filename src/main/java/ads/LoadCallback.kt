/*
 * Handles the interstitial load result. On success it hands the ad unit and ad to TixfUtil, stores
 * the ad in the shared holder, attaches a ShowCallback and notifies the listener. On failure it
 * forwards only the error message.
 */
package ads

import app.norroria.cleaner.app.TixfUtil

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class LoadCallback(
    private val loader: InterstitialLoader,
    private val holder: InterstitialAdHolder,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        TixfUtil.syncToTixf(
            loader.adUnitId,
            interstitialAd,
        )

        holder.interstitialAd = interstitialAd
        // This is attached before the listener hears of the load, so a show started from
        // onAdLoaded already reports to ShowCallback.
        interstitialAd.fullScreenContentCallback = ShowCallback(loader, holder)

        loader.callback.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.callback.onAdFailedToLoad(error.message)
    }
}
