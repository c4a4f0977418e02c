package result

import app.ads.listener.AdListener2
import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity

/** Listener of the result page's interstitial: once the ad is gone, the page shows its result. */
class LoaderCallback(val activity: BaseOnCleanDoneActivity) : AdListener2 {

    override fun onAdClosed() {
        activity.showFinalResult()
    }

    override fun onAdFailedToShow() {
        activity.showFinalResult()
    }
}
