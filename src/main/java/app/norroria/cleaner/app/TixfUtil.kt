package app.norroria.cleaner.app

import android.app.Application
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tencent.mmkv.MMKV

/**
 * Bridge to the ad-revenue reporting service: [init] binds it to the app and its store, [syncToTixf]
 * hands it each interstitial that has loaded. The service is no part of this build, so nothing is reported.
 */
object TixfUtil {

    fun init(application: Application, appId: Int, store: MMKV?) {
    }

    fun syncToTixf(adUnitId: String, interstitialAd: InterstitialAd) {
    }
}
