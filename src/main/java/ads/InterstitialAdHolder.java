package ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Mutable holder for a pre-fetched {@link InterstitialAd}.
 */
public final class InterstitialAdHolder implements adcontrol.InterstitialAdController {

    /**
     * Assigned externally; null means no ad, which both isAdLoaded and showAd test.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shows the stored interstitial on {@code activity}.
     *
     * @return {@code true} if a valid activity and loaded ad were both available.
     */
    @Override
    public boolean showAd(Activity activity) {
        if (activity != null && interstitialAd != null) {
            interstitialAd.show(activity);
        }
        // True means show() was called, not that the ad appeared; the ad stays stored.
        return activity != null && interstitialAd != null;
    }

    /** Releases the stored interstitial. */
    @Override
    public void resetAd() {
        interstitialAd = null;
    }

    /** @return {@code true} if an interstitial has been loaded and is ready to show. */
    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null;
    }
}
