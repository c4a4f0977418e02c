/*
 * Wraps another AdListener2 for a GlobalBannerAd and keeps the ad's loading flag and banner holder
 * in step with load results. Load, failure and close are passed to the delegate when one is set,
 * while click and open stop here. Each of those three events clears ad.loading, so a later load
 * can begin.
 */
package app.ads;

import android.os.SystemClock;

import app.barcode.BaseBannerHolder;

import app.norroria.cleaner.ad.GlobalBannerAd;

import app.ads.listener.AdListener2;

public final class GlobalBannerAdListener implements AdListener2 {

  public final GlobalBannerAd ad;
  public final AdListener2 delegate;

  public GlobalBannerAdListener(GlobalBannerAd ad, AdListener2 delegate) {
    this.ad = ad;
    this.delegate = delegate;
  }

  @Override
  public final void onAdClicked() {
  }

  @Override
  public final void onAdClosed() {
    if (delegate != null) {
      delegate.onAdClosed();
    }
    ad.loading = false;
    ad.getClass();
    System.currentTimeMillis();
  }

  @Override
  public final void onAdFailedToLoad(String error) {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});

    if (delegate != null) {
      delegate.onAdFailedToLoad(error);
    }
    ad.loading = false;
    System.currentTimeMillis();
  }

  @Override
  public final void onAdLoaded() {
    ad.getClass();
    System.currentTimeMillis();

    ad.loading = false;
    // Locks on the ad object while using its holder. If refresh or show throws, the exception is
    // swallowed and loadTime keeps its old value.
    synchronized (ad) {
      BaseBannerHolder barcodeRenderer = ad.ad;
      if (barcodeRenderer != null) {
        try {
          if (barcodeRenderer.isAdLoaded()) {
            barcodeRenderer.refresh();
            barcodeRenderer.showAd(null);
            ad.loadTime = SystemClock.elapsedRealtime();
          }
        } catch (Exception e) {
          // ignored
        }
      }
    }

    // The delegate hears of the load only after the holder step above has finished.
    if (delegate != null) {
      delegate.onAdLoaded();
    }
  }

  @Override
  public final void onAdOpened() {
  }
}
