package app.barcode

import adcontrol.InterstitialAdController
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd

/** Base of the native-ad holders: one ad, the views it fills, and the container they go into. */
abstract class BaseBannerHolder() : InterstitialAdController {

    constructor(context: Context, group: ViewGroup) : this()

    abstract fun setNativeAd(nativeAd: NativeAd)

    /** Fills the ad's views from the ad and puts them into the container. */
    abstract fun refresh()

    /** Puts the loading placeholder into the container. */
    abstract fun release()

    abstract fun isReady(): Boolean
}
