/*
 * Implements AdListener2 with callbacks that do nothing, except a load failure, which ignores its
 * error string and makes one helper call whose result is dropped.
 */
package app.permission.index;

import app.ads.listener.AdListener2;

public final class EmptyAdListener implements AdListener2 {
    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(String str) {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
    }
}
