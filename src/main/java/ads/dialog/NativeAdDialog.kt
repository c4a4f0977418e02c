/*
 * Shows a bottom-anchored dialog that hosts a preloaded native ad and reports how it closes.
 * onCreate inflates the layout, builds a binding from three required children, moves the holder's
 * prebuilt ad view into the dialog's ad frame and binds the NativeAd fields into it. adHolder must
 * be assigned before the dialog is first shown, because it is read only during onCreate, while the
 * two callbacks are read when the user acts. The click and close paths call adSlot, and every
 * dismissal calls fallbackSlot.
 */
package ads.dialog

import android.view.ViewGroup
import android.view.Gravity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.NativeAdHolder
import app.layout.binding.NativeAdDialogBinding
import app.norroria.cleaner.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.internal.for__2
import app.views.ViewFinder

class NativeAdDialog(context: Context) : Dialog(context, 2131820819) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws an
     * uninitialized-property error.
     */
    lateinit var binding: NativeAdDialogBinding

    var adSlot: (() -> Unit)? = null
    var fallbackSlot: (() -> Unit)? = null
    var adHolder: NativeAdHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(2131492962, null, false)

        // Reports the resource name of the first required child view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )

        // Each required child is looked up by id, and a missing result fails at once with that
        // id's resource name appended to the exception message.
        val closeText = ViewFinder.findChildViewById(2131296529, view) as TextView?
            ?: missingView(2131296529)
        val firstFrame = ViewFinder.findChildViewById(2131296628, view) as FrameLayout?
            ?: missingView(2131296628)
        val secondFrame = ViewFinder.findChildViewById(2131296629, view) as FrameLayout?
            ?: missingView(2131296629)

        binding = NativeAdDialogBinding(view as RelativeLayout, closeText, firstFrame, secondFrame)
        setContentView(binding.root)
        // super.onCreate is reached through setupWindow, after the content view has been set.
        setupWindow(savedInstanceState)
        setCanceledOnTouchOutside(false)

        adHolder?.let { holder ->
            val container = binding.adSlotFrame
            // Points the holder's content at this dialog's ad frame, so the block below attaches
            // the ad view there.
            holder.content?.let { inflated ->
                inflated.anchor = container
            }
        }

        binding.clickArea.setOnClickListener {
            // dismiss() also fires the dismiss listener, so this click runs both adSlot and
            // fallbackSlot.
            dismiss()
            adSlot?.invoke()
        }

        binding.closeText.setOnClickListener {
            dismiss()
            adSlot?.invoke()
        }

        adHolder?.let { holder ->
            val ad = holder.ad ?: return@let
            val content = holder.content

            // Without content there is no view to bind into, so the ad is left unrendered.
            if (content != null) {
                val inner = content.inner
                try {
                    val view = content.anchor as android.view.ViewGroup?
                    view?.let { anchor ->
                        anchor.removeAllViews()
                        anchor.visibility = android.view.View.VISIBLE
                        anchor.addView(inner as android.view.View)

                        inner.findViewById<android.view.View>(R.id.native_ad_view)!!.visibility =
                            android.view.View.INVISIBLE
                        inner.findViewById<android.view.View>(R.id.lottie_view)!!.visibility =
                            android.view.View.INVISIBLE
                    }
                } catch (_: Exception) {
                }

                content.ref = ad
                content.owner =
                    (content.inner as android.view.View).findViewById(R.id.native_ad_view)
            }

            // Optional assets (body, call to action and icon) are set to GONE when null, so they
            // take no space. The headline is always set.
            fun NativeAdView.bind(ad: NativeAd) {
                headlineView = findViewById(R.id.ad_headline)
                bodyView = findViewById(R.id.ad_body)
                callToActionView = findViewById(R.id.ad_call_to_action)
                iconView = findViewById(R.id.ad_app_icon)

                (headlineView as TextView).text = ad.headline
                mediaView = findViewById(R.id.ad_media)

                if (ad.body == null) {
                    bodyView?.visibility = android.view.View.GONE
                } else {
                    bodyView?.visibility = android.view.View.VISIBLE
                    (bodyView as TextView).text = ad.body
                }

                if (ad.callToAction == null) {
                    callToActionView?.visibility = android.view.View.GONE
                } else {
                    callToActionView?.visibility = android.view.View.VISIBLE
                    (callToActionView as TextView).text = ad.callToAction
                }

                if (ad.icon == null) {
                    iconView?.visibility = android.view.View.GONE
                } else {
                    (iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    iconView?.visibility = android.view.View.VISIBLE
                }

                // Media content is set only when both the view and the ad provide it.
                if (mediaView != null && ad.mediaContent != null) {
                    mediaView!!.mediaContent = ad.mediaContent!!
                }

                // The ad is registered only after all asset views are assigned, so the SDK can
                // attach to them.
                setNativeAd(ad)
                visibility = android.view.View.VISIBLE
            }

            val nativeAdView = content?.owner as NativeAdView?

            nativeAdView?.bind(ad)
        }

        setOnDismissListener {
            // Runs on every dismissal, including those caused by the click handlers and by cancel.
            fallbackSlot?.invoke()
        }

        setOnCancelListener {
            // Dialog.cancel also dismisses, so a cancel runs adSlot and then fallbackSlot.
            adSlot?.invoke()
        }
    }

    fun setupWindow(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)

        window?.setWindowAnimations(2131820818)
        // The window spans the full width, its height wraps the content, and it is pinned to the
        // bottom by the gravity set above.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
