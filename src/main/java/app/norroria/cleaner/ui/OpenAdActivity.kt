/*
 * Hosts an app-open ad and closes once the ad is done or unavailable. If catch__2.INSTANCE reports
 * a ready ad, a coroutine shows it with an OpenAdCloseListener, which calls closeActivity on close
 * or on failure. After three seconds the activity also closes itself, unless AppOpenManager says
 * an ad is still showing.
 */
package app.norroria.cleaner.ui

import android.os.Bundle
import android.view.View
import app.norroria.cleaner.admobad.openad.AppOpenManager
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import kotlin.jvm.internal.catch__2
import util.NotificationChannels
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenAdActivity : BaseActivity() {

    /**
     * The close and fallback paths in this activity and in the listener come through here, so each
     * of them also updates the last open time.
     */
    fun closeActivity() {
        finish()
        NotificationChannels.updateLastOpenTime()
    }

    override fun getToolbar(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492920)
        if (catch__2.INSTANCE.isAppOpenAdReady()) {
            scope?.launch {
                catch__2.INSTANCE.showAppOpenAd(OpenAdCloseListener(this@OpenAdActivity))
                // Fallback after 3000 ms: if the activity is still alive and no ad is showing, for
                // example because it never appeared, it closes itself.
                delay(3000)
                if (ActivityUtils.isActivityAlive(this@OpenAdActivity)){
                    // isShowingAd is read while holding the monitor of catch__2.INSTANCE.
                    val isShowingAd = synchronized(catch__2.INSTANCE) {
                        PDApp.appOpenManager
                        AppOpenManager.isShowingAd
                    }
                    if (!isShowingAd) {
                        closeActivity()
                    }
                }
            }
        }else{
            closeActivity()
        }
    }
    override fun onBackPressed() {
        //禁用返回键
    }
}
