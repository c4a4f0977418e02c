/*
 * Drives the SplashActivity interstitial. It logs ad events tagged with the activity's guideStep
 * counter and moves whichever scan fragment exists to its done page when the ad opens or closes.
 * When a load fails it bumps guideStep and starts a new interstitial load with a fresh listener.
 * guideStep and guideAdLoader are activity state that every instance bound to that activity
 * shares.
 */
package app.guide.splash;

import app.analytics.EventLogger;

import app.ads.AdLoaderHelper;

import app.barcode.ConfigStrings;

import app.norroria.cleaner.ui.guide.SplashActivity;

import app.ads.listener.AdListener2;

public final class SplashAdListener implements AdListener2 {

  public final SplashActivity activity;

  public SplashAdListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdClicked() {
    EventLogger.logEvent(EventLogger.INSTANCE, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
  }

  @Override
  public final void onAdClosed() {

    EventLogger.INSTANCE.logEventValue(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}),
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}) + activity.guideStep);

    // Each fragment is checked on its own, so either, both or neither may move on.
    if (activity.scanPhoneInfoFragment != null) {
      activity.scanPhoneInfoFragment.goScanDonePage();
    }
    if (activity.scanJunkFragment != null) {
      activity.scanJunkFragment.goScanDonePage();
    }
  }

  @Override
  public final void onAdFailedToLoad(String s) {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    EventLogger.INSTANCE.logEventValue(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}),
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}) + activity.guideStep);
    // With guideStep at 2, a failure sets it to 3 and loads again. A later failure at 3 logs and
    // stops.
    int i = activity.guideStep;
    // Retry the load while fewer than three attempts were made
    if (i < 3) {
      int next = i + 1;
      activity.guideStep = next;
      AdLoaderHelper adLoaderHelper = AdLoaderHelper.INSTANCE;
      // The new listener is bound to the same activity, and the returned loader replaces the
      // stored one.
      activity.guideAdLoader = adLoaderHelper.loadInterstitial(activity, ConfigStrings.interstitialPlacement, new SplashAdListener(activity));
    }
  }

  @Override
  public final void onAdLoaded() {
    EventLogger.INSTANCE.logEventValue(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}),
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}) + activity.guideStep);
  }

  @Override
  public final void onAdOpened() {
    // goScanDonePage runs here on open and again from onAdClosed.
    if (activity.scanPhoneInfoFragment != null) {
      activity.scanPhoneInfoFragment.goScanDonePage();
    }
    if (activity.scanJunkFragment != null) {
      activity.scanJunkFragment.goScanDonePage();
    }
  }
}
