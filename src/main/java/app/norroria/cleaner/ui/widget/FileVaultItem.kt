/*
 * Inflates a layout into this RelativeLayout, binds four child views through ViewFinder lookups,
 * and shows an icon, a label and a count badge taken from XML attributes. The two-argument
 * constructor does all the work: it reads the styled attributes, builds the binding, stores iconId
 * and label, recycles the TypedArray and calls refresh. The other constructors delegate to it.
 * refresh and setFileCount both rely on binding, which is set only when construction succeeds. If
 * any expected child is missing, construction ends in a NullPointerException.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.layout.binding.GroupViewBinding
import app.norroria.cleaner.R.styleable
import com.blankj.utilcode.R
import com.google.gson.internal.for__2
import app.util.IconHelper
import app.views.ViewFinder

/**
 * File vault item view component.
 *
 * @property iconId FileVaultItem category icon.
 * @property label FileVaultItem category label.
 * @property binding Handle FileVaultItem view binding.
 */
class FileVaultItem : RelativeLayout {

    /**
     * Default icon resource, kept when the attribute at index 1 is absent; the constructor
     * overwrites it before refresh reads it.
     */
    private var iconId = 2131558400
    /**
     * Label from attribute index 3; getString returns null when the attribute is unset, and the
     * TextView then shows nothing.
     */
    private var label: String? = ""

    /**
     * Assigned only on the constructor's success path, which returns right after; every other path
     * throws.
     */
    private lateinit var binding: GroupViewBinding


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, styleable.HomeItemView)
        val view = LayoutInflater.from(context).inflate(2131492993, this)
        // Bind the child views; a missing one is reported by its resource name
        var missingId = 2131296637
        // Lookups are nested, so the first absent child stops the chain; missingId is advanced
        // before each lookup so it names exactly that child.
        val textView = ViewFinder.findChildViewById(2131296637, view) as TextView?
        if (textView != null) {
            missingId = R.id.icon
            val iconView = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
            if (iconView != null) {
                missingId = 2131296723
                val textView2 = ViewFinder.findChildViewById(2131296723, view) as TextView?
                if (textView2 != null) {
                    missingId = 2131297200
                    val imageView = ViewFinder.findChildViewById(2131297200, view) as ImageView?
                    if (imageView != null) {
                        binding = GroupViewBinding(view as RelativeLayout, textView, iconView, textView2, imageView)
                        iconId = ta.getResourceId(1, 2131558400)
                        label = ta.getString(3)
                        // The values are copied into fields first, because the TypedArray can't be
                        // read after recycle.
                        ta.recycle()
                        refresh()
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the missing child into its name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * With null attrs, the attribute reads fall back to their defaults and the label stays null.
     */
    constructor(context: Context) : this(context, null)

    /**
     * defStyleAttr is not used; this constructor simply calls the two-argument one.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs
    )

    private fun refresh() {
        IconHelper.loadResource(context, iconId, binding.second as ImageView)
        (binding.third as TextView).text = label
    }

    /**
     * A count of zero or less hides the badge, so 0 gives GONE; a positive count such as 12 is
     * shown as the text "12" and made VISIBLE.
     */
    fun setFileCount(count: Int) {
        if (count <= 0) {
            (binding.first as TextView).visibility = GONE
        } else {
            (binding.first as TextView).text = count.toString()
            (binding.first as TextView).visibility = VISIBLE
        }
    }

}
