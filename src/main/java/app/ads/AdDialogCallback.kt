/*
 * Bridges ad events to a deferred callback: load failure, close or show failure run the callback,
 * while a successful load dismisses the loader's dialog and shows its interstitial.
 */
package app.ads

import app.adapter.DeferredProgressCallback
import app.ads.listener.AdListener2

class AdDialogCallback(
    private val holder: InterstitialAdLoader,
    private val callback: DeferredProgressCallback
) : AdListener2 {

    override fun onAdOpened() {}

    override fun onAdFailedToShow() {
        callback()
    }

    override fun onAdClosed() {
        // Dismiss errors are ignored so the callback still runs afterwards.
        try {
            holder.dialog.dismiss()
        } catch (e: Exception) {}
        callback()
    }

    override fun onAdFailedToLoad(message: String) {
        try {
            holder.dialog.dismiss()
        } catch (e: Exception) {}
        callback()
    }

    override fun onAdLoaded() {
        try {
            holder.dialog.dismiss()
        } catch (e: Exception) {}
        holder.interstitialAd?.showAd(holder.activity)
    }
}
