/*
 * A row view that inflates its layout into itself, binds an icon and two text views, and fills
 * them from XML attributes. The two-argument constructor binds the children first, then reads the
 * icon and value text and calls updateViews, which needs the binding. setValue later writes only
 * the label view.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.R
import com.google.gson.internal.for__2
import databinding.BatteryInfoItemBinding
import app.util.IconHelper
import app.views.ViewFinder

class BatteryInfoItemView : ConstraintLayout {

    private var iconResId: Int = 2131558400
    private var valueText: String? = ""

    private lateinit var binding: BatteryInfoItemBinding
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, app.norroria.cleaner.R.styleable.HomeItemView)

        val rootView =
            LayoutInflater.from(context).inflate(2131492986, this)

        // Bind the inflated child views; a missing one is reported by its resource name
        binding = run {
            // missingId is set before each lookup, so when a lookup returns null the exception
            // names the view that was just sought.
            var missingId = R.id.icon
            val icon = ViewFinder.findChildViewById(R.id.icon, rootView) as ImageView?
            if (icon != null) {
                missingId = 2131296723
                val firstTextView = ViewFinder.findChildViewById(2131296723, rootView) as TextView?
                if (firstTextView != null) {
                    missingId = 2131297259
                    val secondTextView = ViewFinder.findChildViewById(2131297259, rootView) as TextView?
                    if (secondTextView != null) {
                        return@run BatteryInfoItemBinding(
                            rootView as ConstraintLayout,
                            icon,
                            firstTextView,
                            secondTextView
                        )
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
            )
        }

        // With no attribute at index 1, the same default icon id as the field initializer is used.
        iconResId =
            typedArray.getResourceId(
                1,
                2131558400
            )

        // This is null when the attribute is absent, and the value view then shows no text.
        valueText =
            typedArray.getString(3)

        // The array is recycled only after both reads, since it can't be read afterwards.
        typedArray.recycle()

        updateViews()
    }
    /**
     * defStyleAttr is dropped, so this form behaves exactly like the two-argument constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs)

    private fun updateViews() {
        IconHelper.loadResource(context, iconResId, binding.icon)

        binding.valueView.text = valueText
    }


    /**
     * updateViews writes only the icon and the value view, so it does not overwrite this label
     * text.
     */
    fun setValue(value: String) {
        binding.labelView.text = value
    }
}
