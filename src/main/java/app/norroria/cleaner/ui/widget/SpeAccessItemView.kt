/*
 * Builds a LinearLayout row that inflates a fixed layout, looks up an icon view and a title view
 * in it, and wraps them with the root in a MaskCompositeRenderer. Styled attributes supply the
 * icon resource, title and subtitle. refreshView then loads the icon, sets the title and attaches
 * a ClickDispatcher. Every constructor ends in the two-argument one, so binding is set before
 * refreshView reads it.
 */
package app.norroria.cleaner.ui.widget

import app.views.ViewFinder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.norroria.cleaner.R.styleable
import com.blankj.utilcode.R
import com.google.gson.internal.for__2
import app.layout.binding.MaskCompositeRenderer
import app.util.IconHelper
import ui.clicks.ClickDispatcher

class SpeAccessItemView : LinearLayout {

    private var title: String? = ""

    var subtitle: String? = ""

    /**
     * Fallback icon resource, also passed to getResourceId as the default when the attribute is
     * absent.
     */
    private var iconRes: Int = 2131558400

    var action: String = ""


    private lateinit var binding: MaskCompositeRenderer


    private fun refreshView() {
        IconHelper.loadResource(context, iconRes, binding.maskOpacities as ImageView)
        (binding.masks as TextView).text = title
        (binding.maskShapes as LinearLayout).setOnClickListener(ClickDispatcher(this, 18))
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, styleable.PerSpeAccessItem)
        // 手动查找布局中的图标与标题视图，缺失时抛出异常
        val view = LayoutInflater.from(context).inflate(2131493001, this)
        val icon = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
        val titleView = if (icon != null) ViewFinder.findChildViewById(2131296723, view) as TextView? else null
        if (icon == null || titleView == null) {
            val missingId = if (icon == null) R.id.icon else 2131296723
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        binding = MaskCompositeRenderer(view as LinearLayout, icon, titleView)
        // A missing icon attribute keeps the default resource, while missing strings leave title
        // or subtitle null.
        iconRes = array.getResourceId(1, 2131558400)
        title = array.getString(2)
        subtitle = array.getString(0)
        array.recycle()
        refreshView()
    }

    /**
     * defStyleAttr is dropped, so this path styles exactly like the two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)
}
