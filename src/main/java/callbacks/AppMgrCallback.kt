package callbacks

import app.ads.listener.AdListener2
import app.norroria.cleaner.ui.appmanager.AppMgrActivity

/** Listener of the app manager's interstitial: once the ad is gone, the screen closes. */
class AppMgrCallback(val activity: AppMgrActivity) : AdListener2 {

    override fun onAdClosed() {
        activity.finishWithBack()
    }

    override fun onAdFailedToShow() {
        activity.finishWithBack()
    }
}
