/*
 * Relays full-screen display events of a loaded interstitial to the loader's listener. After a
 * failed show or a dismissal it first clears the holder's ad, so the holder no longer offers the
 * spent ad.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class ShowCallback(
    private val loader: InterstitialLoader,
    private val holder: InterstitialAdHolder,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        loader.callback.onAdOpened()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        holder.interstitialAd = null
        loader.callback.onAdFailedToShow()
    }

    override fun onAdDismissedFullScreenContent() {
        holder.interstitialAd = null
        loader.callback.onAdClosed()
    }
}
