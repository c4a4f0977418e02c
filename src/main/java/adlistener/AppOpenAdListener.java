package adlistener;

/** Events of the app-open ad while it is on screen; each defaults to doing nothing. */
public abstract class AppOpenAdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdClicked() {
    }
}
