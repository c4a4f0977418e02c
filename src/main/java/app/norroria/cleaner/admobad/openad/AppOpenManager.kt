/*
 * Keeps at most one loaded app-open ad. loadAd requests one unless a request is in flight or an ad
 * is already held, and showAdIfAvailable shows the held ad over the top activity and reports
 * through an AppOpenAdListener. The ad is dropped once it is dismissed or fails to show, so loadAd
 * must run again before the next show. The companion flag isShowingAd is shared by all instances
 * and blocks overlapping shows.
 */
package app.norroria.cleaner.admobad.openad

import adlistener.AppOpenAdListener
import android.app.Application
import app.barcode.ConfigStrings
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Loads the app-open ad and shows it over the top activity when asked. */
class AppOpenManager(private val application: Application) {

    private var appOpenAd: AppOpenAd? = null
    /**
     * True between the load request and its callback, so repeated loadAd calls start no parallel
     * requests.
     */
    private var loading = false

    fun loadAd() {
        if (loading || isAdAvailable()) return
        loading = true
        AppOpenAd.load(application, ConfigStrings.appOpenId, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                }
            })
    }

    fun isAdAvailable(): Boolean = appOpenAd != null

    fun showAdIfAvailable(listener: AppOpenAdListener) {
        // While an ad is on screen, a second call returns without calling the listener at all.
        if (isShowingAd) return
        val ad = appOpenAd
        val activity = ActivityUtils.getTopActivity()
        if (ad == null || activity == null) {
            listener.onAdFailedToShow()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                listener.onAdOpened()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Clearing the ad turns isAdAvailable false, so the next loadAd can fetch a fresh
                // one.
                appOpenAd = null
                isShowingAd = false
                listener.onAdFailedToShow()
            }

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                listener.onAdClosed()
            }
        })
        // Set before show so that a call arriving during show is ignored; only the dismiss and
        // show-failure callbacks reset it.
        isShowingAd = true
        ad.show(activity)
    }

    companion object {
        @JvmField
        var isShowingAd = false
    }
}
