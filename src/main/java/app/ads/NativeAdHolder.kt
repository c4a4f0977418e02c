package app.ads

import adsupport.AdSupport
import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** The native ad of the exit dialog, with its load state; callers lock it while they change that state. */
class NativeAdHolder(val context: Context) {
    var adUnitId: String = ""
    var support: AdSupport? = null
    var loading = false
    var loaded = false
    var isShowing = false
    var ad: NativeAd? = null

    /** The inflated ad layout, made once an ad has arrived. */
    var content: ads2.NativeAdViewBinding? = null
}
