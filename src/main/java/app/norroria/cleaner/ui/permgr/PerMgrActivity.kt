/*
 * Shows a screen built from HomeMainBinding, hands view setup to PerMgrInitViewCoroutine and loads
 * an interstitial when created. On restart, it re-reads each indexed package's permissions on the
 * IO dispatcher, passes them to PermissionIndex, then posts a BusUtils event. On resume, after a
 * short wait, it loads a banner into the content frame unless one is already ready. All of this
 * work is launched on scope, so none of it runs while scope is null.
 */
package app.norroria.cleaner.ui.permgr

import app.barcode.ConfigStrings
import app.ads.AdLoaderHelper
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.norroria.cleaner.ad.GlobalBannerAd
import app.norroria.cleaner.ui.base.BaseReturnAdActivity
import app.norroria.cleaner.ui.widget.HomeTabItem
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import app.layout.binding.HomeMainBinding
import dialog.PerMgrInterstitialListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.permission.index.EmptyAdListener
import app.permission.index.PerMgrInitViewCoroutine
import app.permission.index.PermissionIndex
import app.logging.CrashLogger
import app.views.ViewFinder

class PerMgrActivity : BaseReturnAdActivity() {

    /**
     * Reading binding here forces the lazy inflation if it has not run yet.
     */
    override fun getToolbar(): View = binding.viewPager

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    val binding: HomeMainBinding by lazy {
        val view = layoutInflater.inflate(2131492921, null, false)
        // missingId always holds the id of the view being looked up, so a null lookup reports that
        // view; each successful find moves it on to the next id.
        var missingId = 2131296352
        val contentFrame = ViewFinder.findChildViewById(2131296352, view) as FrameLayout?
        if (contentFrame != null) {
            missingId = 2131296767
            val animationView = ViewFinder.findChildViewById(2131296767, view) as LottieAnimationView?
            if (animationView != null) {
                missingId = 2131296923
                val viewPager = ViewFinder.findChildViewById(2131296923, view) as ViewPager2?
                if (viewPager != null) {
                    missingId = 2131297088
                    val firstTab = ViewFinder.findChildViewById(2131297088, view) as HomeTabItem?
                    if (firstTab != null) {
                        missingId = 2131297093
                        val secondTab = ViewFinder.findChildViewById(2131297093, view) as HomeTabItem?
                        if (secondTab != null) {
                            missingId = 2131297095
                            val thirdTab = ViewFinder.findChildViewById(2131297095, view) as HomeTabItem?
                            if (thirdTab != null) {
                                missingId = 2131297200
                                // This view is only checked for presence and is not passed into
                                // the binding.
                                if ((ViewFinder.findChildViewById(2131297200, view) as LinearLayout?) != null) {
                                    return@lazy HomeMainBinding(view as ConstraintLayout, contentFrame, animationView,
                                            viewPager, firstTab, secondTab, thirdTab)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * Created on the first banner load and then kept, so later resumes can check whether its ad is
     * already ready.
     */
    private var bannerAd: GlobalBannerAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkStatusFont = false
        // color resource
        statusBarColor = 2131034176

        // The first read of binding inflates the layout here, so a missing view throws during
        // onCreate.
        setContentView(binding.rootLayout)

        // View setup runs as a coroutine; if scope is null, it is skipped without error.
        scope?.launch { PerMgrInitViewCoroutine(this@PerMgrActivity).execute() }

        adLoader = AdLoaderHelper.loadInterstitial(this, ConfigStrings.CONF_PERMISSION_INTERCEPTOR_ALLOWED_ACT_INTER_BAK,
                PerMgrInterstitialListener(null, this))
    }

    override fun onRestart() {
        super.onRestart()
        scope?.launch {
            withContext(Dispatchers.IO) {
                System.currentTimeMillis()
                // Each package lookup is wrapped so that an uninstalled or failing package yields
                // null and is skipped, rather than aborting the loop over the remaining entries.
                PermissionIndex.allEntries.forEach { entry ->
                    val pkgInfo = try {
                        packageManager.getPackageInfo(entry.packageName, PackageManager.GET_PERMISSIONS)
                    } catch (t: Throwable) {
                        null
                    }
                    if (pkgInfo != null) {
                        PermissionIndex.markGranted(entry.permInfos.values, pkgInfo)
                    }
                }
                for__2.new__4(byteArrayOf(), byteArrayOf())
                for__2.new__4(byteArrayOf(), byteArrayOf())
                System.currentTimeMillis()
            }
            // Posted only after withContext returns, so the event follows the pass over every
            // entry.
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onResume() {
        super.onResume()
        scope?.launch {
            // Any Exception from the wait, the checks or the load is caught here and does not
            // reach the activity.
            try {
                // After the 300 ms wait, the banner is only handled if this activity is still
                // alive and still on top, so quickly leaving the screen skips the load.
                delay(300L)
                if (ActivityUtils.isActivityAlive(this@PerMgrActivity)
                        && ActivityUtils.getTopActivity() is PerMgrActivity) {
                    // A banner whose ad is already ready is only logged; a missing or unready one
                    // starts a new load.
                    if (bannerAd?.ad?.isReady() == true) {
                        CrashLogger.log(for__2.new__4(byteArrayOf(), byteArrayOf()),
                                for__2.new__4(byteArrayOf(), byteArrayOf()))
                    } else {
                        CrashLogger.log(for__2.new__4(byteArrayOf(), byteArrayOf()),
                                for__2.new__4(byteArrayOf(), byteArrayOf()))
                        loadBanner(this@PerMgrActivity)
                    }
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    companion object {

        /**
         * Reuses the activity's GlobalBannerAd or creates one, then loads the permission banner
         * into the binding's content frame with an EmptyAdListener.
         */
        private fun loadBanner(activity: PerMgrActivity) {
            //banner
            if (activity.bannerAd == null) {
                activity.bannerAd = GlobalBannerAd(activity)
            }
            activity.bannerAd?.let {
                GlobalBannerAd.loadAd(
                    it,
                    ConfigStrings.CONF_PERMISSION_INTERCEPTOR_ALLOWED_ACT_BANNER,
                    activity.binding.contentFrame,
                    EmptyAdListener(),
                    0
                )
            }
        }

    }
}
