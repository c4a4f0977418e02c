package dialog

import android.app.Activity
import app.ads.listener.AdListener2

/** Listener of the interstitial that the permission manager loads; it takes no action on the ad's events. */
class PerMgrInterstitialListener(val target: Any?, val activity: Activity) : AdListener2
