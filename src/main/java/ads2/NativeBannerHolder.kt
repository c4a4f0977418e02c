/*
 * Shows one AdMob native ad as a small banner inside a parent container, reusing one inflated
 * layout. setNativeAd stores the ad, refresh binds it to the layout's text and icon views, and
 * showAd registers it with the NativeAdView. These calls must run in that order: refresh
 * dereferences the stored ad, and showAd needs the view that refresh looked up. release shows a
 * skeleton animation while loading, and resetAd empties and hides the container.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.barcode.BaseBannerHolder
import app.norroria.cleaner.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeBannerHolder(context: Context, parent: ViewGroup) : BaseBannerHolder(context, parent) {
    val container: ViewGroup = parent
    /**
     * Inflated with no parent, so it stays detached until refresh or release adds it to the
     * container. The same view is reused each time.
     */
    val root: View

    // A plain field, so no generated setter clashes with setNativeAd()
    @JvmField
    var nativeAd: NativeAd? = null
    var adView: NativeAdView? = null

    init {
        this.root = LayoutInflater.from(context).inflate(R.layout.custom_native_banner_adview, null)
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }

    /**
     * True once release or refresh has attached the layout to a visible container, and false after
     * resetAd. It does not check whether an ad is stored.
     */
    override fun isReady(): Boolean =
        this.container.visibility == View.VISIBLE && this.container.childCount != 0

    override fun isAdLoaded(): Boolean = this.nativeAd != null

    /**
     * Needs a stored ad: if nativeAd is null, the first !! throws NullPointerException.
     */
    override fun refresh() {
        this.adView = this.root.findViewById(R.id.native_ad_view)
        this.adView?.let {
            // Registering the asset views on the NativeAdView lets it tie each view to the
            // matching ad asset when showAd binds the ad.
            it.headlineView = it.findViewById(R.id.ad_headline)
            it.bodyView = it.findViewById(R.id.ad_body)
            it.callToActionView = it.findViewById(R.id.ad_call_to_action)
            it.iconView = it.findViewById(R.id.ad_app_icon)
            var tView: View? = it.headlineView
            (tView as TextView).text = this.nativeAd!!.headline
            // Body, call to action and icon are optional. A null value hides its view; otherwise
            // the view is filled and made visible again, since an earlier ad may have hidden it.
            if (this.nativeAd!!.body == null) {
                tView = it.bodyView
                tView?.visibility = View.GONE
            } else {
                tView = it.bodyView
                tView?.visibility = View.VISIBLE
                tView = it.bodyView
                (tView as TextView).text = this.nativeAd!!.body
            }

            if (this.nativeAd!!.callToAction == null) {
                tView = it.callToActionView
                tView?.visibility = View.GONE
            } else {
                tView = it.callToActionView
                tView?.visibility = View.VISIBLE
                tView = it.callToActionView
                (tView as TextView).text = this.nativeAd!!.callToAction
            }

            if (this.nativeAd!!.icon == null) {
                tView = it.iconView
                tView?.visibility = View.GONE
            } else {
                tView = it.iconView
                (tView as ImageView).setImageDrawable(this.nativeAd!!.icon?.drawable)
                tView = it.iconView
                tView?.visibility = View.VISIBLE
            }

            // Stops the placeholder that release started, but only if it is still showing.
            val skeletonContainer: View = this.root.findViewById(R.id.skeletonContainer)
            if (skeletonContainer.visibility == View.VISIBLE) {
                val lottieView = this.root.findViewById<LottieAnimationView>(R.id.lottie_view)
                skeletonContainer.visibility = View.GONE
                lottieView.cancelAnimation()
            }

            // The root is removed before it is added again, because a view that already has a
            // parent cannot be added a second time.
            this.container.removeAllViews()
            this.container.visibility = View.VISIBLE
            this.container.addView(this.root)
            it.visibility = View.VISIBLE
        }
    }

    override fun showAd(activity: Activity?): Boolean {
        this.nativeAd?.let {
            this.adView?.let { adView ->
                adView.setNativeAd(it)
            }
        }

        // Returns false, having bound nothing, unless both setNativeAd and refresh have run.
        return this.nativeAd != null && this.adView != null
    }

    /**
     * Leaves adView set. The next refresh looks it up again from the same root.
     */
    override fun resetAd() {
        this.container.removeAllViews()
        this.container.visibility = View.GONE
        this.nativeAd = null
    }

    override fun release() {
        val skeletonContainer = this.root.findViewById<View>(R.id.skeletonContainer)
        val lottieView = this.root.findViewById<LottieAnimationView>(R.id.lottie_view)
        skeletonContainer.visibility = View.VISIBLE
        lottieView.playAnimation()

        this.container.removeAllViews()
        this.container.visibility = View.VISIBLE
        this.container.addView(this.root)
    }
}
