/*
 * Keeps a banner ad holder tied to an activity or fragment lifecycle, so that a loaded banner can
 * be dropped after it has aged. The constructor registers the object as an observer of each owner
 * it is given and takes its context from that owner. The companion's loadAd reads that context,
 * records the container, raises the loading flag and keeps the holder that NativeAdLoader returns.
 * This class only reads loadTime and only ever sets loading to true. On stop, a ready banner older
 * than 20 seconds is reset and released, and either outcome is logged through CrashLogger.
 */
package app.norroria.cleaner.ad

import app.ads.listener.AdListener2
import app.ads.GlobalBannerAdListener
import ads2.NativeAdLoader
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.barcode.BaseBannerHolder
import com.google.gson.internal.for__2
import app.logging.CrashLogger
import java.util.concurrent.TimeUnit

/**
 * Both owners are optional. When both are given, both lifecycles are observed, and the fragment's
 * context wins because it is assigned last.
 */
class GlobalBannerAd(activity: AppCompatActivity? = null, fragment: Fragment? = null) : DefaultLifecycleObserver {
    @JvmField
    var ad: BaseBannerHolder? = null
    @JvmField
    var loadTime: Long = 0
    @JvmField
    var loading = false
    lateinit var context: Context
    var container: ViewGroup? = null
    override fun onResume(owner: LifecycleOwner) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    override fun onPause(owner: LifecycleOwner) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    override fun onStop(owner: LifecycleOwner) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // A missing holder counts as not ready, so nothing is reset and only the else branch's log
        // runs.
        val ready = ad?.isReady() ?: false
        // This is measured on the elapsedRealtime clock, so loadTime has to be stored on that same
        // clock. While loadTime is still 0, this is the whole time since boot.
        val sinceLoad: Long = SystemClock.elapsedRealtime() - loadTime
        val tag: String
        val message: String
        // 已加载的广告超过 20s 视为缓存失效，销毁后重新加载
        if (ready && sinceLoad > TimeUnit.SECONDS.toMillis(20)) {
            ad?.resetAd()
            ad = null
            tag = for__2.new__4(byteArrayOf(), byteArrayOf())
            message = for__2.new__4(byteArrayOf(), byteArrayOf())
        } else {
            tag = for__2.new__4(byteArrayOf(), byteArrayOf())
            message = for__2.new__4(byteArrayOf(), byteArrayOf())
        }
        CrashLogger.log(tag, message)
    }

    companion object {
        @JvmStatic
        fun loadAd(ad: GlobalBannerAd, adUnitId: String, container: FrameLayout, callback: AdListener2?, flags: Int) {
            // flags：含 4 时预加载，含 16 时不使用回调
            val preload = (flags and 4) != 0
            val listenerCallback = if ((flags and 0x10) != 0) null else callback
            // Locking on the GlobalBannerAd instance makes the check and the set of loading
            // atomic. A concurrent second call sees loading as true and returns without starting
            // another request.
            synchronized(ad) {
                for__2.new__4(byteArrayOf(), byteArrayOf())
                if (ad.loading) {
                    return
                }
                ad.loading = true
                ad.container = container
                // context is lateinit. If neither an activity nor a fragment was passed to the
                // constructor, this read throws UninitializedPropertyAccessException.
                val context = ad.context
                val adListener = GlobalBannerAdListener(ad, listenerCallback)
                ad.ad = NativeAdLoader(context, adUnitId, container, adListener).loadAd(preload, false)
            }
        }
    }

    /**
     * requireContext throws if the fragment is not attached at construction time.
     */
    init {
        if (activity != null) {
            val lifecycle = activity.lifecycle
            lifecycle?.addObserver(this)
        }
        fragment?.lifecycle?.addObserver(this)
        if (activity != null) {
            this.context = activity
        }
        fragment?.let { context = it.requireContext() }
    }
}
