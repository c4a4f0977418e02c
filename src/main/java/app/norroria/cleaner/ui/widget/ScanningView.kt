/*
 * A custom ConstraintLayout that shows scan progress: it inflates a layout, binds its child views
 * and animates icons during a scan. The two-argument constructor finds every child, builds the
 * binding, reads the icon and title from styled attributes and applies them through initViews.
 * startScan spins the left icon endlessly and, for type 1, makes the four other icons pulse one
 * after another. stopScan clears all of those animations. While attached, the view is registered
 * with BusUtils, so tagged messages can replace the title text.
 */
package app.norroria.cleaner.ui.widget

import app.util.IconHelper
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.R
import com.blankj.utilcode.util.BusUtils
import app.layout.binding.ProgressStatusBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.views.ViewFinder

class ScanningView : ConstraintLayout {

    /**
     * Assigned only in the two-argument constructor, which the other constructors delegate to, so
     * every method can use it once construction ends.
     */
    private lateinit var views: ProgressStatusBinding

    /**
     * Read from styled attribute index 2 and loaded into the status icon by initViews; setting it
     * later does not reload the icon.
     */
    @DrawableRes
    var iconResId: Int = R.drawable.ic_shield_icon
    var title: String? = ""

    /**
     * Any type other than 1, including null, skips the pulsing icons and only rotates the left
     * icon.
     */
    fun startScan(type: Int?) {
        val rotation = try {
            if (type == 1) {
                // Each delay counts from the previous blink, so the icons start about 80, 580,
                // 1070 and 1370 ms after the call.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(80)
                    blinkImage(views.rightIcon)
                    delay(500)
                    blinkImage(views.topIcon)
                    delay(490)
                    blinkImage(views.bottomIcon)
                    delay(300)
                    blinkImage(views.closeIcon)
                }
            }

            // A pivot at half the width and height spins the icon in place, one full turn every
            // 2005 ms, without end.
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 2005
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                repeatMode = Animation.INFINITE
            }
        } catch (e: Exception) {
            return
        }
        try {
            views.leftIcon.startAnimation(rotation)
            views.leftIcon.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Clears all five animations but hides only the four pulsing icons, so the left icon stays
     * visible and still.
     */
    fun stopScan() {
        views.let {
            it.leftIcon.clearAnimation()
            it.rightIcon.clearAnimation()
            it.topIcon.clearAnimation()
            it.bottomIcon.clearAnimation()
            it.closeIcon.clearAnimation()

            it.rightIcon.visibility = View.INVISIBLE
            it.topIcon.visibility = View.INVISIBLE
            it.bottomIcon.visibility = View.INVISIBLE
            it.closeIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * The value goes straight to the ProgressBar, which clamps it to the bar's min and max.
     */
    fun setProgress(value: Int) {
        views.progressBar.progress = value
    }

    fun setScanIcon(icon: Drawable) {
        views.statusIcon.setImageDrawable(icon)
    }

    fun setScanTitle(title: String) {
        views.statusText.text = title
    }

    /**
     * Also makes the message text visible, since it may still be hidden.
     */
    fun setCurScanType(curScanType: String) {
        views.messageText.visibility = View.VISIBLE
        views.messageText.text = curScanType
    }

    /**
     * BusUtils delivers posts with this tag on the main thread, and only between attach and
     * detach, while the view is registered.
     */
    @BusUtils.Bus(tag = "BUS_TAG_ON_JUNK_TYPE_DETAIL_CHANGE", threadMode = BusUtils.ThreadMode.MAIN)
    fun onJunkTypeDetailChange(text: String) {
        views.titleText.text = text
    }

    /**
     * Must run after views is assigned and after iconResId and title are read, which is the order
     * the constructor follows.
     */
    private fun initViews() {
        IconHelper.loadResource(context, iconResId, views.statusIcon)
        views.statusText.text = (title)
    }

    // off screen the view leaves the bus, which would otherwise hold it and its screen for good
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Fades from transparent to opaque over 1000 ms and back again, so each icon pulses on a
         * 2-second cycle until stopScan clears it.
         */
        private fun blinkImage(view: ImageView) {
            view.visibility = View.VISIBLE
            val animation = AlphaAnimation(0.0f, 1.0f)
            animation.duration = 1000
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.REVERSE
            view.startAnimation(animation)
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The TypedArray stays open until every attribute has been read and is recycled last.
        val attArray = context.obtainStyledAttributes(attrs, R.styleable.ScanningView)
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.progress_status, this)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing = throw NullPointerException(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(id)
        )

        // Each child is looked up by id in the inflated root. If one is absent, missingView throws
        // and construction stops.
        val leftIcon = ViewFinder.findChildViewById(2131296635, root) as ImageView? ?: missingView(2131296635)
        val rightIcon = ViewFinder.findChildViewById(2131296737, root) as ImageView? ?: missingView(2131296737)
        val topIcon = ViewFinder.findChildViewById(2131296738, root) as ImageView? ?: missingView(2131296738)
        val bottomIcon = ViewFinder.findChildViewById(2131296739, root) as ImageView? ?: missingView(2131296739)
        val closeIcon = ViewFinder.findChildViewById(2131296740, root) as ImageView? ?: missingView(2131296740)
        val titleText = ViewFinder.findChildViewById(2131296744, root) as TextView? ?: missingView(2131296744)
        val messageText = ViewFinder.findChildViewById(2131296745, root) as TextView? ?: missingView(2131296745)
        val progressBar = ViewFinder.findChildViewById(2131296912, root) as ProgressBar? ?: missingView(2131296912)
        val statusText = ViewFinder.findChildViewById(2131296975, root) as TextView? ?: missingView(2131296975)
        val statusIcon = ViewFinder.findChildViewById(2131297200, root) as ImageView? ?: missingView(2131297200)
        // These two are only checked for presence and are not kept in the binding.
        ViewFinder.findChildViewById(2131297211, root) as ConstraintLayout? ?: missingView(2131297211)
        ViewFinder.findChildViewById(2131297222, root) as ImageView? ?: missingView(2131297222)
        views = ProgressStatusBinding(
            leftIcon, rightIcon, topIcon, bottomIcon, closeIcon,
            titleText, messageText, progressBar, statusText, statusIcon
        )

        // Falls back to the shield icon when the attribute is absent; a missing title attribute
        // leaves title null.
        iconResId = attArray.getResourceId(2, R.drawable.ic_shield_icon)
        title = attArray.getString(1)
        attArray.getBoolean(0, false)
        initViews()
        attArray.recycle()
    }


    /**
     * Instances created in code get no attributes, so they use the default icon and a null title.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)


}
