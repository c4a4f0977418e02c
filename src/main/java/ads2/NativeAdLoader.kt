/*
 * Builds an AdMob native ad request for one ad unit and returns a holder that the ad will fill.
 * loadAd picks the holder type and can show its placeholder first. It then initializes the SDK,
 * registers a callback built from the holder and this loader, and starts the request. A failure
 * hides the container and reports the error message to the optional listener.
 */
package ads2

import android.content.Context
import android.view.View
import android.view.ViewGroup

import app.ads.AdLoadedCallback
import app.barcode.BaseBannerHolder
import app.ads.listener.AdListener2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class NativeAdLoader(
    context: Context,
    adUnitId: String,
    container: ViewGroup,
    adLoadedCallback: AdListener2?,
) {
    val adUnitId: String = adUnitId
    val container: ViewGroup = container
    val adLoadedCallback: AdListener2? = adLoadedCallback
    val context: Context = context

    /**
     * Returns the holder at once. The request runs asynchronously, so the holder has no ad yet
     * when the caller receives it.
     */
    fun loadAd(nativeAdBg: Boolean, isBanner: Boolean): BaseBannerHolder {
        val container = this.container
        val context = this.context
        val adHolder: BaseBannerHolder =
            if (isBanner) NativeAdBannerHolder(context, container) else NativeBannerHolder(context, container)
        // For a NativeBannerHolder, release() puts the skeleton placeholder and its running
        // animation into the container while the ad loads.
        if (nativeAdBg) {
            adHolder.release()
        }

        MobileAds.initialize(context)
        val adBuilder: AdLoader.Builder =
            AdLoader.Builder(context, this.adUnitId)
        adBuilder.forNativeAd(AdLoadedCallback(1, adHolder, this))
        val listener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The container is hidden even when no listener is set. The listener receives only
                // the error message text.
                this@NativeAdLoader.container.visibility = View.GONE
                this@NativeAdLoader.adLoadedCallback?.let {
                    val message: String = adError.message
                    it.onAdFailedToLoad(message)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }
        adBuilder.withAdListener(listener)
        val loader: AdLoader = adBuilder.build()
        loader.loadAd(AdRequest.Builder().build())
        return adHolder
    }
}
