/*
 * Frame view that inflates a layout holding a CirclePercentView and three text views, and makes
 * their binding public. Every constructor calls initViews, which binds the children or throws a
 * NullPointerException naming the first one missing. Callers reach the text views through binding
 * and set the ring value through setPercentage.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.layout.binding.HomeTopScanDoneBinding
import com.google.gson.internal.for__2
import app.views.ViewFinder

class HomeTopScanDoneView : FrameLayout {
    /**
     * Public and lateinit; it is assigned at the end of initViews, so it can be used once any
     * constructor returns.
     */
    lateinit var binding: HomeTopScanDoneBinding

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Unlike the other widgets here, this constructor passes defStyleAttr on to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(2131492980, this)
        // Bind the child views; a missing one is reported by its resource name
        var missingId = 2131296521
        // Each lookup runs only if the previous one succeeded, and missingId is advanced first so
        // the error names the child that failed.
        val percentView = ViewFinder.findChildViewById(2131296521, view) as CirclePercentView?
        if (percentView != null) {
            missingId = 2131296742
            val textView = ViewFinder.findChildViewById(2131296742, view) as TextView?
            if (textView != null) {
                missingId = 2131297077
                val textView2 = ViewFinder.findChildViewById(2131297077, view) as TextView?
                if (textView2 != null) {
                    missingId = 2131297200
                    val textView3 = ViewFinder.findChildViewById(2131297200, view) as TextView?
                    if (textView3 != null) {
                        binding = HomeTopScanDoneBinding(view as FrameLayout, percentView, textView, textView2, textView3)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * Passes the value unchanged to the CirclePercentView's percentage property; any range
     * handling is left to that view.
     */
    fun setPercentage(percentage: Float) {
        binding.percentView.percentage = percentage
    }

}
