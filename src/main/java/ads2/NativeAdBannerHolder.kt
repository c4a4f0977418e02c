/*
 * Renders a Google native ad into a big-banner layout that is inflated once, and places it in the
 * supplied container. setNativeAd stores the ad. refresh binds its media, headline, body,
 * call-to-action and icon into the NativeAdView and replaces the loading skeleton with the
 * content. showAd then registers the ad with that view. release brings back the skeleton and its
 * Lottie animation, while resetAd empties and hides the container and drops the ad.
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
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.internal.for__2

class NativeAdBannerHolder(context: Context, private val container: ViewGroup) : BaseBannerHolder(context, container) {

    private var nativeAd: NativeAd? = null;
    /**
     * Assigned only by refresh, so showAd leaves the view untouched until refresh has run at least
     * once.
     */
    private var adView: NativeAdView? = null

    /**
     * Inflated without a parent and reused, so refresh and release re-add this same tree instead
     * of creating new views.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.custom_native_big_banner_adview, null)

    override fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd;
    }

    override fun refresh() {
        // The stored ad is read with !! throughout, so setNativeAd must come before refresh.
        this.adView = rootView.findViewById(R.id.native_ad_view)

        adView?.let { adView ->

            val mediaView: MediaView? = adView.findViewById(R.id.ad_media)

            if(mediaView != null) {

                for__2.new__4(byteArrayOf(), byteArrayOf())
                adView.mediaView = mediaView
                mediaView.mediaContent = nativeAd!!.mediaContent
            }

            // Set other ad assets.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)



            (adView.headlineView as TextView).text = nativeAd!!.headline
            // Missing optional assets are set to GONE so they leave no empty space; the headline
            // is cast and filled without such a check.
            if (nativeAd!!.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd!!.body
            }
            if (nativeAd!!.callToAction == null) {
                adView.callToActionView?.visibility = View.GONE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd!!.callToAction
            }
            if (nativeAd!!.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd!!.icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }


            // The skeleton is a loading placeholder inside the same root, shown by release and
            // hidden here.
            val skeletonContainer: View = rootView.findViewById(R.id.skeletonContainer);

            // Hide the loading skeleton once the ad content is in place
            if(skeletonContainer.visibility == View.VISIBLE) {
                val animationView = rootView.findViewById<LottieAnimationView>(R.id.lottie_view);
                skeletonContainer.visibility = View.GONE
                animationView.cancelAnimation();
            }

            // Clearing first detaches rootView from an earlier add, so the container ends up
            // holding only this one child.
            container.removeAllViews()
            container.visibility = View.VISIBLE
            container.addView(rootView)


            adView.visibility = View.VISIBLE
        }

    }

    /**
     * The skeleton is shown again and the animation restarted on the same root, so the container
     * keeps a child and isReady stays true.
     */
    override fun release() {

        val skeletonContainer = rootView.findViewById<View>(R.id.skeletonContainer);
        val animationView = rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
        skeletonContainer.visibility = View.VISIBLE
        animationView.playAnimation();
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(rootView)

    }

    /**
     * The activity argument is not used. The result is true only when an ad is stored and refresh
     * has found the ad view.
     */
    override fun showAd(activity: Activity?): Boolean {

        if (nativeAd != null) {
            adView?.setNativeAd(nativeAd)
        }

        return nativeAd != null && adView != null;
    }

    /**
     * adView is kept, so a later setNativeAd followed by refresh reuses the same view.
     */
    override fun resetAd() {
        container.removeAllViews()
        container.visibility = View.GONE
        nativeAd = null;

    }

    override fun isAdLoaded(): Boolean {
        return nativeAd != null
    }

    /**
     * This checks only the container's state, not whether an ad is stored; after release it is
     * true even with no ad loaded.
     */
    override fun isReady(): Boolean {
        return container.visibility == View.VISIBLE &&
                container.childCount != 0;
    }

}
