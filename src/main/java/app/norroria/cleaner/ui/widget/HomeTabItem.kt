/*
 * Tab button that switches between a selected and an unselected icon and title colour, with a
 * separate red-dot indicator. The two-argument constructor inflates the layout, binds three child
 * views and reads six attributes into fields, then sets tabSelected. Because that property's
 * setter calls refresh, which reads binding, the binding must be assigned before tabSelected is
 * written. Any later write to tabSelected redraws the tab at once. A missing child view makes
 * construction throw a NullPointerException.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.norroria.cleaner.R.styleable
import bindings.HomeTabItemBinding
import com.google.gson.internal.for__2
import app.util.IconHelper
import app.views.ViewFinder

class HomeTabItem : ConstraintLayout {

    /**
     * The setter redraws on every assignment, even when the value does not change.
     */
    var tabSelected = false
        set(value) {
            field = value
            refresh()
        }
    /**
     * These defaults apply when attributes 0, 5, 3 and 4 are absent; they hold drawable and colour
     * resource ids, not colours.
     */
    private var selectedIconId = 2131165623
    private var unselectedIconId = 2131165624
    private var selectedNameColor = 2131034176
    private var unselectedNameColor = 2131034789
    private var name: String? = ""

    private lateinit var binding: HomeTabItemBinding


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, styleable.HomeTabItem)
        val view = LayoutInflater.from(context).inflate(2131493023, this)
        // Bind the child views; a missing one is reported by its resource name
        var missingId = 2131296945
        // Lookups are nested, and missingId tracks the child being checked so the exception names
        // the first one missing.
        val textView = ViewFinder.findChildViewById(2131296945, view) as TextView?
        if (textView != null) {
            missingId = 2131297090
            val imageView = ViewFinder.findChildViewById(2131297090, view) as ImageView?
            if (imageView != null) {
                missingId = 2131297092
                val textView2 = ViewFinder.findChildViewById(2131297092, view) as TextView?
                if (textView2 != null) {
                    binding = HomeTabItemBinding(view as ConstraintLayout, textView, imageView, textView2)
                    selectedIconId = ta.getResourceId(0, 2131165623)
                    unselectedIconId = ta.getResourceId(5, 2131165624)
                    selectedNameColor = ta.getResourceId(3, 2131034176)
                    unselectedNameColor = ta.getResourceId(4, 2131034789)
                    name = ta.getString(1)
                    // Writing tabSelected here already runs refresh through its setter, so the
                    // next refresh call draws again with the same values.
                    tabSelected = ta.getBoolean(2, false)
                    ta.recycle()
                    refresh()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    private fun refresh() {
        // For example, true picks selectedIconId and selectedNameColor, while false picks the
        // unselected pair; name is shown either way.
        val iconId = when (tabSelected) {
            true -> selectedIconId
            false -> unselectedIconId
        }
        val color = when (tabSelected) {
            true -> selectedNameColor
            false -> unselectedNameColor
        }
        IconHelper.loadResource(context, iconId, binding.icon)
        binding.title.text = name
        // getColor with a null theme looks up the colour id in the app resources; an id that is
        // not a colour throws Resources.NotFoundException.
        binding.title.setTextColor(context.resources.getColor(color, null))
    }

    /**
     * Only changes the visibility of binding.redDot; tabSelected and refresh never touch it.
     */
    fun setRedNewDisplay(visible: Boolean) {
        binding.redDot.isVisible = visible
    }

}
