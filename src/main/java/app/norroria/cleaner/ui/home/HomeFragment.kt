/*
 * Runs the home screen: a storage and junk-scan card at the top, several item rows with red-dot
 * badges, a settings-style icon and a banner ad slot. onCreateView inflates the layout, checks
 * that each required child exists, builds HomeScanBinding from them and wires the click handlers.
 * Every later method reads that binding, so it must be assigned first. onResume either shows the
 * finished card at once or starts the scanning animation and a RefreshViewModel refresh. It then
 * updates the badges and refreshes the banner ad. Two flags are shared across resumes: scanStarted
 * stops a second scan, and backInterstitialShowed, set by a bus event, makes the next resume drop
 * the banner ad instead of reloading it.
 */
package app.norroria.cleaner.ui.home

import app.barcode.ConfigStrings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.util.SizeFormatter
import app.views.DebouncedClicks
import app.norroria.cleaner.ad.GlobalBannerAd
import app.norroria.cleaner.ui.base.BaseFragment
import app.norroria.cleaner.ui.widget.HomeItemView
import app.norroria.cleaner.ui.widget.HomeTopScanDoneView
import app.norroria.cleaner.ui.widget.HomeTopScanningView
import observers.CallbackDispatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import app.analytics.EventLogger
import app.views.ViewFinder
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import app.analytics.StorageUsage
import app.home.ui.HomeContextAction
import app.home.ui.HomeRedDotClearAction
import app.home.ui.HomeSettingsAction
import app.home.ui.HomeWidgetBigFileListener
import app.home.ui.NavigationClickListener
import app.home.ui.NoOpAdCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.layout.binding.HomeScanBinding
import ads.dialog.ClickHandler
import app.media.NoticeCleaner
import androidx.core.app.NotificationManagerCompat
import notification.ObserverCallback
import app.cleaner.scan.ClickRouter
import app.storage.KeyValueStore
import app.paging.RefreshViewModel
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Creates the GlobalBannerAd wrapper only when the fragment has none, so repeated calls
         * reuse one wrapper, then loads a banner into frameContainer.
         */
        @JvmStatic
        fun loadBannerAd(fragment: HomeFragment) {
            if (fragment.bannerAd == null) {
                fragment.bannerAd = GlobalBannerAd(null, fragment)
            }
            // The var field is copied to a local so the null check holds for the load call.
            val ad = fragment.bannerAd
            if (ad != null) {
                val adUnitId = ConfigStrings.BANNER_ID
                val container = fragment.binding.frameContainer
                GlobalBannerAd.loadAd(ad, adUnitId, container, NoOpAdCallback(), 0)
            }
        }
    }

    /**
     * Kept across resumes; onDestroyView and the back-interstitial path release and null its inner
     * ad but keep this wrapper.
     */
    @JvmField
    var bannerAd: GlobalBannerAd? = null
    /**
     * Set by the bus event and cleared by the next resume's coroutine, so it affects exactly one
     * banner refresh.
     */
    @JvmField
    var backInterstitialShowed = false
    /**
     * Once true, later resumes never restart the scan animation or the view model. It stays false
     * while the scan is not expired, so each resume checks expiry again.
     */
    @JvmField
    var scanStarted = false
    @JvmField
    var junkScanViewModel: RefreshViewModel? = null
    /**
     * Assigned only inside onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeScanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131492975, container, false)
        // id of the child view being looked up, reported when it is missing
        var missingId = 2131296352
        // Each lookup sets missingId before it checks, so the first missing child ends the block
        // with its own id still stored. Success returns from onCreateView inside the block; only a
        // failure falls through to the throw below. Example: if the third lookup returns null, the
        // message carries the third id's resource name.
        run {
            val adFrame = ViewFinder.findChildViewById(2131296352, view) as FrameLayout? ?: return@run
            missingId = 2131296391
            // Some children are only checked for presence and are not passed into the binding.
            if (ViewFinder.findChildViewById(2131296391, view) as TextView? == null) return@run
            missingId = 2131296456
            val firstItem = ViewFinder.findChildViewById(2131296456, view) as HomeItemView? ?: return@run
            missingId = 2131296459
            val button = ViewFinder.findChildViewById(2131296459, view) as AppCompatButton? ?: return@run
            missingId = 2131296467
            val secondItem = ViewFinder.findChildViewById(2131296467, view) as HomeItemView? ?: return@run
            missingId = 2131296473
            val thirdItem = ViewFinder.findChildViewById(2131296473, view) as HomeItemView? ?: return@run
            missingId = 2131296475
            val fourthItem = ViewFinder.findChildViewById(2131296475, view) as HomeItemView? ?: return@run
            missingId = 2131296587
            val firstIcon = ViewFinder.findChildViewById(2131296587, view) as ImageView? ?: return@run
            missingId = 2131296775
            val dividerView = ViewFinder.findChildViewById(2131296775, view) ?: return@run
            missingId = 2131296803
            val secondIcon = ViewFinder.findChildViewById(2131296803, view) as ImageView? ?: return@run
            missingId = 2131296976
            val scanDoneView = ViewFinder.findChildViewById(2131296976, view) as HomeTopScanDoneView? ?: return@run
            missingId = 2131296979
            val scanningView = ViewFinder.findChildViewById(2131296979, view) as HomeTopScanningView? ?: return@run
            missingId = 2131297004
            val thirdIcon = ViewFinder.findChildViewById(2131297004, view) as ImageView? ?: return@run
            missingId = 2131297152
            val bottomFrame = ViewFinder.findChildViewById(2131297152, view) as FrameLayout? ?: return@run
            missingId = 2131297200
            val bottomView = ViewFinder.findChildViewById(2131297200, view) ?: return@run
            missingId = 2131297211
            if (ViewFinder.findChildViewById(2131297211, view) as TextView? == null) return@run
            missingId = 2131297222
            if (ViewFinder.findChildViewById(2131297222, view) as TextView? == null) return@run
            missingId = 2131297233
            if (ViewFinder.findChildViewById(2131297233, view) as ConstraintLayout? == null) return@run

            // The root plus fourteen children are passed by position, so this order must match the
            // constructor's parameter order.
            this.binding = HomeScanBinding(
                view as ConstraintLayout,
                adFrame, firstItem, button, secondItem, thirdItem,
                fourthItem, firstIcon, dividerView, secondIcon, scanDoneView,
                scanningView, thirdIcon, bottomFrame, bottomView
            )

            DebouncedClicks.setOnClick(button, HomeContextAction(this))
            DebouncedClicks.setOnClick(binding.junkItemView, HomeRedDotClearAction(this))
            DebouncedClicks.setOnClick(binding.cleanIcon, HomeSettingsAction(this))
            binding.batteryItemView.setOnClickListener(HomeWidgetBigFileListener(this, 0))
            binding.scanIcon.setOnClickListener(NavigationClickListener(0))
            AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf()))
            binding.cleanItemView.setOnClickListener(ClickHandler(this, 13))
            binding.memoryItemView.setOnClickListener(ClickRouter(this, 8))
            binding.bottomContainer.setOnClickListener(HomeWidgetBigFileListener(this, 1))

            // Runs after the binding is set because it needs a context and this fragment as an
            // observer target.
            showDefaultAppPrompt()
            // Registers the @BusUtils.Bus methods below; the matching unregister happens in
            // onDestroy.
            BusUtils.register(this)

            return binding.rootLayout
        }
        // Turns the failing numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onResume() {
        super.onResume()

        EventLogger.track(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))

        // Sets light status-bar text and uses scanBackground as the title bar, so the bar's height
        // is accounted for under the status bar.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            titleBar(binding.scanBackground)
            init()
        }

        if (!scanStarted) {
            val context = requireContext()

            // When the last scan is not expired, the card goes straight to its finished state with
            // a size of zero, which hides the junk hint and shows a fixed string.
            if (!AppListHelper.isScanExpired(context).isExpired) {
                updateScanProgress(0L)
            } else {
                // Set before the animations and the refresh start, so a quick second resume cannot
                // start them again.
                scanStarted = true
                binding.scanDoneView.visibility = View.GONE

                val scanningView = binding.scanningView
                scanningView.startAnimation(AnimationUtils.loadAnimation(scanningView.context, 2130772009))
                scanningView.visibility = View.VISIBLE

                try {
                    // The two rings turn in opposite directions: this one from 360 to 0 degrees,
                    // the outer one from 0 to 360. Each turns about its own centre once every 2
                    // seconds, without end.
                    val animation = RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    animation.duration = 2000L
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.repeatMode = -1
                    (scanningView.binding.innerRing as ImageView).startAnimation(animation)
                } catch (e: Exception) {
                }
                // Each ring has its own try block, so if one ring fails the other ring and the
                // scan still start.
                try {
                    val animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    animation.duration = 2000L
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.repeatMode = -1
                    (scanningView.binding.outerRing as ImageView).startAnimation(animation)
                } catch (e: Exception) {
                }

                // Scoped to this fragment; the observer is tied to viewLifecycleOwner, so it is
                // removed when the view is destroyed.
                junkScanViewModel = ViewModelProvider(this).get(RefreshViewModel::class.java)
                junkScanViewModel?.junkSizeLive?.observe(viewLifecycleOwner, ObserverCallback(this, 3))
                junkScanViewModel?.refresh(requireContext(), this, scope)
            }
        }

        // The memory row badge depends on the time since lastNoticeTime. Never set, or more than 7
        // days, gives the general string. Between 1 and 7 days gives a whole day count, e.g. a
        // diff of 3.5 days gives days = 3. Anything else, including exactly 1 day or exactly 7
        // days, clears the badge.
        if (AppUtils.isAppInstalled(for__2.new__4(byteArrayOf(), byteArrayOf()))) {
            val lastTime = AppListHelper.lastNoticeTime
            val diff = System.currentTimeMillis() - lastTime
            when {
                lastTime == 0L || diff > TimeUnit.DAYS.toMillis(7) -> {
                    binding.memoryItemView.setRedDotView(getString(2131755080))
                }
                diff > TimeUnit.DAYS.toMillis(1) && diff < TimeUnit.DAYS.toMillis(7) -> {
                    val days = (diff / TimeUnit.DAYS.toMillis(1)).toInt()
                    binding.memoryItemView.setRedDotView(getString(2131755502, days))
                }
                else -> binding.memoryItemView.setRedDotView(null)
            }
        } else {
            binding.memoryItemView.setRedDotView(null)
        }

        // The junk row badge shows unless the stored flag is true; a null store also shows it.
        val cacheKey = for__2.new__4(byteArrayOf(), byteArrayOf())
        val mmkv = KeyValueStore.mmkv
        if (mmkv == null || !mmkv.decodeBool(cacheKey, false)) {
            binding.junkItemView.setRedDotView(getString(2131755077))
        } else {
            binding.junkItemView.setRedDotView(null)
        }

        scope.launch {
            try {
                // After a back interstitial, the banner's inner ad is released and no reload
                // happens on this resume. The flag is then cleared so the next resume takes the
                // normal path.
                if (backInterstitialShowed) {
                    bannerAd?.let {
                        it.ad?.resetAd()
                        it.ad = null
                    }
                    backInterstitialShowed = false
                    return@launch
                }

                // Waits 300 ms, then acts only if the activity is still alive and MainActivity is
                // on top.
                delay(300L)

                if (ActivityUtils.isActivityAlive(activity) && ActivityUtils.getTopActivity() is MainActivity) {
                    // A ready banner is only logged; otherwise a different event is logged and a
                    // new load starts.
                    if (bannerAd?.ad?.isReady() == true) {
                        EventLogger.logEvent(
                            for__2.new__4(byteArrayOf(), byteArrayOf()),
                            for__2.new__4(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        EventLogger.logEvent(
                            for__2.new__4(byteArrayOf(), byteArrayOf()),
                            for__2.new__4(byteArrayOf(), byteArrayOf())
                        )
                        loadBannerAd(this@HomeFragment)
                    }
                }
            } catch (e: Exception) {
                // banner refresh failures are ignored
            }
        }

        // The scan icon is hidden only when every permission checked by hasAllPermissions is
        // granted.
        val scanIcon = binding.scanIcon
        val context = requireContext()
        scanIcon.visibility = if (AuthorityUtils.hasAllPermissions(context)) View.GONE else View.VISIBLE
    }

    /**
     * Releases only the inner ad; the wrapper stays, so loadBannerAd reuses it later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerAd?.let {
            it.ad?.resetAd()
            it.ad = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * Observes notice data only when this app's package is an enabled notification listener. The
     * observer is tied to the activity, so it outlives this fragment's view.
     */
    fun showDefaultAppPrompt() {
        val context = requireContext()
        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
            NoticeCleaner.getNoticeLiveData().observe(requireActivity(), CallbackDispatcher(this, 2))
        }
    }

    /**
     * Hides the scanning view with its exit animation if it is showing. It fills and reveals the
     * finished card only if the card is not already visible, so later calls do not change a card
     * that is showing. Used share example: 64 GB total and 16 GB free gives 48 GB used, which is
     * 75.0.
     */
    fun updateScanProgress(scannedSize: Long) {
        val scanningView = binding.scanningView
        if (scanningView.visibility == View.VISIBLE) {
            scanningView.binding.outerRing.clearAnimation()
            scanningView.binding.innerRing.clearAnimation()
            scanningView.startAnimation(AnimationUtils.loadAnimation(scanningView.context, 2130772008))
            scanningView.visibility = View.GONE
        }

        val scanDoneView = binding.scanDoneView
        if (scanDoneView.visibility != View.VISIBLE) {
            scanDoneView.startAnimation(AnimationUtils.loadAnimation(scanDoneView.context, 2130772009))

            val totalSize = StorageUsage.getTotalStorageBytes(scanDoneView.context)
            val usedSize = totalSize - StorageUsage.getFreeStorageBytes(scanDoneView.context)

            // The Long is converted to Float before the division, so the result keeps its fraction
            // instead of being cut to an integer.
            scanDoneView.binding.percentView.percentage = usedSize.toFloat() / totalSize * 100
            scanDoneView.binding.storageText.text =
                SizeFormatter.formatSize(1, usedSize) + "/" + SizeFormatter.formatSize(0, totalSize)

            // A positive size shows the hint and the formatted size; zero or a negative size hides
            // the hint and shows a fixed string.
            if (scannedSize > 0L) {
                scanDoneView.binding.junkHint.visibility = View.VISIBLE
                scanDoneView.binding.junkSizeText.text = SizeFormatter.formatSize(1, scannedSize)
            } else {
                scanDoneView.binding.junkHint.visibility = View.GONE
                scanDoneView.binding.junkSizeText.text = scanDoneView.context.getString(2131755596)
            }

            scanDoneView.visibility = View.VISIBLE
        }
    }

    /**
     * Only records the event; the resume coroutine acts on it and resets it.
     */
    @BusUtils.Bus(tag = "BUS_TAG_BACK_INTERSTITIAL_SHOWED")
    fun onBackInterstitialShowed() {
        backInterstitialShowed = true
    }

    /**
     * Lets observation start as soon as listener access is granted, without reopening the screen.
     */
    @BusUtils.Bus(tag = "BUS_TAG_ON_NOTIFICATIONS_LISTENER_ENABLE")
    fun onNotificationsListenerEnable() {
        showDefaultAppPrompt()
    }
}
