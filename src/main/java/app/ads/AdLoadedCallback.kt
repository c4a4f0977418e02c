package app.ads

import ads2.NativeAdLoader
import app.barcode.BaseBannerHolder
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Takes a loaded native ad. [kind] 0: [holder] is the exit dialog's [NativeAdHolder];
 * otherwise it is the banner's [BaseBannerHolder] and [loader] the banner load it came from.
 */
class AdLoadedCallback(
    private val kind: Int,
    private val holder: Any,
    private val loader: NativeAdLoader?,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (kind == 0) {
            val adHolder = holder as NativeAdHolder
            synchronized(adHolder) {
                adHolder.ad = nativeAd
                adHolder.content = ads2.NativeAdViewBinding(adHolder.context)
                adHolder.loading = false
                adHolder.loaded = true
            }
        } else {
            (holder as BaseBannerHolder).setNativeAd(nativeAd)
            loader?.adLoadedCallback?.onAdLoaded()
        }
    }
}
