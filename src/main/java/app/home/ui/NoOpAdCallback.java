/*
 * Ad listener that ignores load, open, click and close events; a failed load makes one call whose
 * result is discarded.
 */
package app.home.ui;

import app.ads.listener.AdListener2;

public   final class NoOpAdCallback implements AdListener2 {
    @Override public void onAdLoaded() {}
    @Override public void onAdClosed() {}
    @Override public void onAdClicked() {}
    @Override public void onAdOpened() {}
    @Override
    public void onAdFailedToLoad(String message) {
        com.google.gson.internal.for__2.new__4(new byte[]{},
                new byte[]{});
    }
}
