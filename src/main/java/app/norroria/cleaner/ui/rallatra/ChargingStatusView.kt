/*
 * A LinearLayout compound view that inflates an icon, title and summary row into itself and fills
 * it from XML attributes. The constructor binds the three child views, throwing if one is missing,
 * then reads the icon resource, title and summary, recycles the attributes and shows them.
 * setStatusValue later replaces only the summary text.
 */
package app.norroria.cleaner.ui.rallatra

import app.views.ViewFinder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.norroria.cleaner.R
import com.google.gson.internal.for__2
import views.CpuScanBinding
import app.util.IconHelper

class ChargingStatusView : LinearLayout {

    private lateinit var binding: CpuScanBinding
    private var title: String? = ""
    private var summary: String? = ""
    /**
     * Default icon, also used as the fallback when the attribute is absent.
     */
    private var iconResId = 2131558400

    /**
     * Null attrs leave every attribute unset, so the default icon is shown and title and summary
     * become null.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styledAttribute = context.obtainStyledAttributes(attrs, R.styleable.ChargingStatusView)
        // Inflating with this as root attaches the layout and returns this, so the LinearLayout
        // cast below holds.
        val view = LayoutInflater.from(context).inflate(2131493018, this)
        //按ID查找子视图，缺失时抛出异常
        var id = 2131297069
        val newBinding = run bind@{
            val iconView = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
            id = 2131297071
            val titleView = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131297072
            val summaryView = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            CpuScanBinding(view as LinearLayout, iconView, titleView, summaryView)
        } ?: throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
        binding = newBinding
        // Indices are positions within R.styleable.ChargingStatusView.
        iconResId = styledAttribute.getResourceId(0, 2131558400)
        title = styledAttribute.getString(1)
        summary = styledAttribute.getString(2)
        // Every attribute read must happen before recycle.
        styledAttribute.recycle()
        updateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defRes: Int): this(context, attrs)

    private fun updateViews() {
        // Needs binding assigned, hence the call at the end of the constructor.
        IconHelper.loadResource(context, iconResId, binding.iconView)
        binding.titleView.text = title
        binding.summaryView.text = summary
    }

    /**
     * Only the summary changes; the icon and title keep their constructor values.
     */
    fun setStatusValue(label: String) {
        binding.summaryView.text = label
    }
}
