/*
 * Watches the whole app moving to the foreground and background, because the constructor registers
 * with ProcessLifecycleOwner rather than with a single activity. On start, at most once per
 * minute, it either opens OpenAdActivity when catch__2.INSTANCE reports a ready app-open ad or
 * asks PDApp.appOpenManager to load one. That load runs under the catch__2.INSTANCE lock, and
 * onStop takes the same lock before it marks the app stopped and posts a bus event.
 * canShowAppOpenAd gates every attempt.
 */
package app.norroria.cleaner.base

import app.analytics.EventLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.norroria.cleaner.ui.OpenAdActivity
import app.norroria.cleaner.ui.guide.SplashActivity
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.AdActivity
import com.google.gson.internal.for__2
import kotlin.jvm.internal.catch__2
import java.util.concurrent.TimeUnit

class GlobalLifecycleObserver : LifecycleObserver {
    var wasStopped = false
    var adsDisabled = false
    var lastStartTime: Long = 0
    /** True until the first splash of this process has started. */
    var firstLaunch = true
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // This is scheduled before the throttle check, so wasStopped returns to false 600 ms after
        // every start, including throttled ones.
        ThreadUtils.runOnUiThreadDelayed({ wasStopped = false }, 600)
        // The window counts from the last start that got past this check. With an accepted start
        // at t, a start at t+40s returns here, while one at t+70s proceeds and resets the window.
        if (lastStartTime != 0L && System.currentTimeMillis() - lastStartTime < TimeUnit.MINUTES.toMillis(1)) {
            return  // 1 min内不重复加载
        }
        lastStartTime = System.currentTimeMillis()
        //开屏广告
        try {
            // If PDApp.appOpenManager has not been assigned yet, reading it throws, and the catch
            // below absorbs that along with any other Exception.
            if (canShowAppOpenAd()) {
                if (catch__2.INSTANCE.isAppOpenAdReady()) {
                    ActivityUtils.startActivity(OpenAdActivity::class.java)
                } else {
                    //加锁
                    synchronized(catch__2.INSTANCE) {
                        PDApp.appOpenManager.loadAd()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // 等待持有锁的操作结束
        synchronized(catch__2.INSTANCE) {
        }
        wasStopped = true
        BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The result is true only when the app is outside multi-window mode, ads are not disabled, and
     * none of OpenAdActivity, SplashActivity, the Google Mobile Ads AdActivity or
     * MireRiaScanActivity is in the activity stack.
     */
    fun canShowAppOpenAd(): Boolean {
        val currentActivity = ActivityUtils.getTopActivity()
        //分屏模式检测逻辑
        if (currentActivity != null && currentActivity!!.isInMultiWindowMode) {
            // The analytics event is logged only on the multi-window refusal. The stack-based
            // refusals below return false without logging.
            EventLogger.logImport(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
            return false //分屏状态禁用广告
        }
        var bool = false
        bool = if (!adsDisabled && !ActivityUtils.isActivityExistsInStack(OpenAdActivity::class.java)
            && !ActivityUtils.isActivityExistsInStack(SplashActivity::class.java)
            && !ActivityUtils.isActivityExistsInStack(AdActivity::class.java)
            && !ActivityUtils.isActivityExistsInStack(MireRiaScanActivity::class.java)
        ) {
            true
        } else {
            false
        }
        return bool
    }
}
