/*
 * Shows the result screen after a clean task. On creation it reads a flag from the intent, lets
 * the subclass bind its views, starts loading an interstitial and a native banner, and turns ads
 * off in the app's lifecycle observer. A subclass calls showResultPage when its work ends; that
 * plays the Lottie animation and then shows the interstitial on the way to showFinalResult.
 * showFinalResult shows the banner if it has loaded, adds suggestion cards, turns ads back on and
 * finally calls onResultReady.
 */
package app.norroria.cleaner.ui.base

import app.ads.InterstitialAdLoader
import app.ads.AdLoaderHelper
import app.barcode.ConfigStrings
import app.barcode.BaseBannerHolder
import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.views.ViewFinder
import app.norroria.cleaner.R
import app.norroria.cleaner.ad.GlobalBannerAd
import app.norroria.cleaner.base.PDApp
import ads2.NativeAdLoader
import app.storage.KeyValueStore
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.internal.for__2
import app.layout.binding.BatteryInfoBinding
import eightbitlab.com.blurview.BlurView
import app.analytics.AppListHelper
import util.NotificationChannels
import eightbitlab.com.blurview.RenderScriptBlur
import app.util.IconHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.AdCallback
import clean.CleanTaskClickListener
import clean.CleanTaskInfo
import result.LoaderCallback

/**
 * Subclasses must set binding, and loadingView if used, inside bindViews. onCreate calls bindViews
 * before any binding access, and every later view step is skipped while binding is null.
 */
abstract class BaseOnCleanDoneActivity : BaseActivity() {

    var binding: BatteryInfoBinding? = null
    /**
     * Read from an intent extra in onCreate. When true, showFinalResult copies the message given
     * to showResultPage into labelText.
     */
    var isToShowMessage = false
    private var resultAdLoader: InterstitialAdLoader? = null
    open var loadingView: View? = null

    private var adType = STATE_NONE
    private var message: String = ""
    /**
     * Native banner holder, created in onCreate only when the binding has a cardView. Otherwise it
     * stays null and showFinalResult hides the card.
     */
    private var adLoader: BaseBannerHolder? =
        null

    companion object {
        const val STATE_NONE = 0

    }


    abstract fun bindViews()

    abstract fun onResultReady()

    /**
     * Called by subclasses once their work is done. The title replaces the toolbar title only when
     * it is non-empty, and message is kept for showFinalResult.
     */
    fun showResultPage(message: String, title: String?) {

        if (!title.isNullOrEmpty()) {
            binding?.toolbar?.title = title
        }
        this.message = message
        loadingView?.visibility = View.GONE
        binding?.itemView?.visibility = View.VISIBLE
        binding?.resultLayout?.visibility = View.VISIBLE

        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The interstitial is shown only after the animation finishes. The first argument is
            // the callback that leads to showFinalResult, and if showAd throws, the final result
            // is shown directly.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    resultAdLoader?.showAd({
                        showFinalResult()
                    }, null);
                } catch (ex: Exception) {
                    showFinalResult()
                }

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The listener is registered before playback starts, so the end event is caught.
        binding?.lottieView?.playAnimation()

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        isToShowMessage = intent?.getBooleanExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), false) ?: false
        // bindViews runs before ad loading, so binding.cardView exists when the banner is set up.
        bindViews()

        // 加载结果页广告
        resultAdLoader = AdLoaderHelper.loadInterstitial(this,
            ConfigStrings.resultInterstitialId,
            LoaderCallback(this)
        );
        // The banner is loaded only when the layout has a cardView. loadAd is called with false
        // and true, and its result is kept in adLoader for showFinalResult.
        binding?.cardView?.let {
            val ad = GlobalBannerAd(this)
            val callback = AdCallback(this)
            adLoader = synchronized(ad) {
                NativeAdLoader(ad.context, ConfigStrings.resultBannerId, it, callback).loadAd(false, true)
            }
        }

        NotificationChannels.channels
        // Ads stay off in the lifecycle observer while the result flow runs. showFinalResult sets
        // this back to false near its end.
        PDApp.lifecycleObserver.adsDisabled = true

    }

    fun showFinalResult() {
        KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), true)

        // Runs on the activity's scope. If scope is null, the whole block is skipped, including
        // onResultReady.
        scope?.launch {
            delay(300)
            binding?.itemView?.visibility = View.GONE

            if (isToShowMessage) {
                binding?.labelText?.text = message
            }
            try {
                binding?.cardView?.let { cardView ->
                    if (adLoader?.isAdLoaded() == true) {
                        cardView.visibility = View.VISIBLE
                        adLoader?.refresh()
                        adLoader?.showAd(null)
                    } else cardView.visibility = View.GONE
                }

            } catch (e: Exception) {
                binding?.cardView?.visibility = View.GONE
            }

            val mode = AppListHelper.cleanMode

            val tasks = mutableListOf<CleanTaskInfo>()
            // At most one task is ever added: the junk-clean suggestion, and only when
            // AppListHelper reports the last scan as expired. So the list holds either zero cards
            // or one.
            if (AppListHelper.isScanExpired(this@BaseOnCleanDoneActivity).isExpired) {
                val tvDesc = getString(R.string.default_scan_summary)
                CleanTaskInfo(
                    EnumCleanTask.MireRia,
                    title = getString(R.string.text_junk_now),
                    tvDesc
                ).run {
                    tasks.add(this)
                }
            }
            if (tasks.isEmpty()) {
                // nothing
            } else {
                tasks.forEachIndexed { index, it ->
                    val cardView: FrameLayout = layoutInflater.inflate(
                        R.layout.pd_layout_default_result_card_view_item,
                        null,
                        false
                    ) as FrameLayout
                    // Each child view is looked up by id. If any is missing, a
                    // NullPointerException is thrown naming the first missing id, in the order of
                    // the when below.
                    val blurView = ViewFinder.findChildViewById(R.id.blurView, cardView) as BlurView?
                    val titleView = ViewFinder.findChildViewById(R.id.titleView, cardView) as TextView?
                    val imageView = ViewFinder.findChildViewById(R.id.iconImageView, cardView) as ImageView?
                    val descView = ViewFinder.findChildViewById(R.id.appVersionNameView, cardView) as TextView?
                    val rootContainer =
                        ViewFinder.findChildViewById(R.id.rootLayout, cardView) as FrameLayout?
                    val contentView: View? =
                        ViewFinder.findChildViewById(2131297200, cardView)
                    val rootView =
                        ViewFinder.findChildViewById(R.id.rootContainer, cardView) as ConstraintLayout?
                    if (blurView == null || titleView == null || imageView == null || descView == null ||rootContainer == null || contentView == null  || rootView == null) {
                        // 报告第一个缺少的视图
                        val missingId = when {
                            blurView == null -> R.id.blurView
                            titleView == null -> R.id.titleView
                            imageView == null -> R.id.iconImageView
                            descView == null -> R.id.appVersionNameView
                            rootContainer == null -> R.id.rootLayout
                            contentView == null -> 2131297200
                            else -> R.id.rootContainer
                        }
                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + cardView.resources.getResourceName(missingId))
                    } else {
                        val resultPage: Int = it.iconResId

                        // Loads the icon from the task's iconResId into the card's image view.
                        IconHelper.loadResource(
                            this@BaseOnCleanDoneActivity,
                            resultPage,
                            imageView
                        )
                        descView.text = it.summary
                        titleView.text = it.title

                        cardView.setOnClickListener(
                            CleanTaskClickListener(
                                0, it, this@BaseOnCleanDoneActivity
                            )
                        )


                        // The blur draws from rootContainer inside the same card.
                        blurView.setupWith(rootContainer, RenderScriptBlur(this@BaseOnCleanDoneActivity));
                        binding?.rootLayout?.addView(cardView)
                        // Cards are pulled upward to overlap: the first gets a -10 dp top margin
                        // and each later one -25 dp. The cast relies on addView having given the
                        // card its parent's layout params, so rootLayout must be a LinearLayout.
                        var topMargin = ConvertUtils.dp2px(-25.0f)
                        if (index == 0) {
                            topMargin = ConvertUtils.dp2px(-10.0f)
                        }
                        (cardView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
                    }
                }

            }

            NotificationChannels.channels

            // Ads are turned back on before the subclass hook runs.
            PDApp.lifecycleObserver.adsDisabled = false

            // Last step of the flow, reached only after the banner and cards are in place.
            onResultReady()

        }
    }

    /**
     * Final, so subclasses cannot change which view serves as the title bar. It returns null until
     * bindViews sets binding.
     */
    final override fun getTitleBarView(): View? {
        return binding?.toolbar
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun onResume() {
        super.onResume()
    }
}
