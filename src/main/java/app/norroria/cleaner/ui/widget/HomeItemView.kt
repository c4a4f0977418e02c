/*
 * Inflates a layout into this ConstraintLayout and binds five child views. It then shows an icon,
 * a label, a background drawable and a tinted image read from XML attributes, plus an optional
 * red-dot text. The two-argument constructor reads the attributes, builds the binding, copies four
 * attribute values into fields, recycles the TypedArray and calls refresh; the other constructors
 * delegate to it. refresh and setRedDotView both need binding, which exists only once construction
 * succeeds. A missing child view ends construction with a NullPointerException that names it.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import util.NotificationChannels
import app.layout.binding.CheckboxItemBinding
import app.norroria.cleaner.R.styleable
import com.blankj.utilcode.R
import com.google.gson.internal.for__2
import app.util.IconHelper
import app.views.ViewFinder

class HomeItemView : ConstraintLayout {

    private var iconId = 2131558400
    private var label: String? = ""
    /**
     * Drawable from attribute index 2; when it is unset it stays null, and refresh then clears the
     * background of binding.iconView.
     */
    private var background: Drawable? = null
    /**
     * Colour resource id from attribute index 0, falling back to this default; refresh turns it
     * into a ColorStateList for image tinting.
     */
    private var tintColorId = 2131034176

    private lateinit var binding: CheckboxItemBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, styleable.HomeItemView)
        val view = LayoutInflater.from(context).inflate(2131493022, this)
        // Bind the child views; a missing one is reported by its resource name
        var missingId = 2131296437
        // The chain stops at the first absent child; missingId always holds the id being looked
        // up, so the error names that child.
        val imageView = ViewFinder.findChildViewById(2131296437, view) as ImageView?
        if (imageView != null) {
            missingId = R.id.icon
            val iconView = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
            if (iconView != null) {
                missingId = 2131296721
                val textView = ViewFinder.findChildViewById(2131296721, view) as TextView?
                if (textView != null) {
                    missingId = 2131296722
                    val layout = ViewFinder.findChildViewById(2131296722, view) as ConstraintLayout?
                    if (layout != null) {
                        missingId = 2131296944
                        val textView2 = ViewFinder.findChildViewById(2131296944, view) as TextView?
                        if (textView2 != null) {
                            binding = CheckboxItemBinding(view as ConstraintLayout, imageView, iconView, textView, layout, textView2)
                            iconId = ta.getResourceId(1, 2131558400)
                            label = ta.getString(3)
                            // The drawable is resolved now, while the TypedArray is still open,
                            // since it is recycled two lines later.
                            background = ta.getDrawable(2)
                            tintColorId = ta.getResourceId(0, 2131034176)
                            ta.recycle()
                            refresh()
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    constructor(context: Context) : this(context, null)

    /**
     * defStyleAttr is dropped; only context and attrs reach the two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    private fun refresh() {
        // Runs once, at the end of construction, because no public method calls it again; the
        // icon, title, background and tint are fixed after that.
        IconHelper.loadResource(context, iconId, binding.checkbox as ImageView)
        (binding.titleView as TextView).text = label
        (binding.iconView as ConstraintLayout).background = background
        (binding.frame as ImageView).imageTintList = NotificationChannels.getColorStateList(tintColorId, context)
    }

    /**
     * Null or "" hides the text view. Any other string, such as "3", makes it visible and is
     * shown. Hiding leaves the old text in place.
     */
    fun setRedDotView(count: String?) {
        (binding.arrowView as TextView).isVisible = !count.isNullOrEmpty()
        if (!count.isNullOrEmpty()) {
            (binding.arrowView as TextView).text = count
        }
    }

}
