package app.ads.listener;

/**
 * Events of one ad load: loaded or failed, then, for a full-screen ad, shown (opened), closed
 * or failed to show. Every method defaults to doing nothing, so a listener takes only the events it needs.
 */
public interface AdListener2 {

    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(String error) {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onAdFailedToShow() {
    }

    default void onAdClicked() {
    }
}
