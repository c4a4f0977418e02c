package crypto

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the ads SDK has started; the app waits on nothing from it. */
class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}
