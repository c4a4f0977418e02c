/*
 * A selectable option row that inflates its layout and reads a title and content text from the
 * PowerModeItem styled attributes. It then shows them in the off state. refreshViews draws the off
 * look: disabled texts, an unchecked box and the plain background. setActive draws the on look.
 * Neither keeps a flag, so the caller tracks which row is on. Every constructor ends in the
 * two-argument one, which does the whole setup.
 */
package app.norroria.cleaner.ui.widget

import app.views.ViewFinder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout

import app.layout.binding.JunkFragmentBinding

import app.norroria.cleaner.R

import androidx.appcompat.content.res.AppCompatResources

class PowerModeItemView : ConstraintLayout {
    /**
     * The two view methods read its fields by cast: second as the background layout, fourth as the
     * check box, and third and fifth as the texts.
     */
    lateinit var binding: JunkFragmentBinding
    /**
     * Becomes null when the attribute is unset, because TypedArray.getString returns null then.
     * The TextView then shows empty text.
     */
    var title: String? = ""
    var subtitle: String? = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PowerModeItem)
        val view = LayoutInflater.from(context).inflate(2131493000, this)
        val layout = view as ConstraintLayout
        var missingId = 2131296492
        val checkBox = ViewFinder.findChildViewById(2131296492, view) as AppCompatCheckBox?
        if (checkBox != null) {
            missingId = 2131297079
            val contentText = ViewFinder.findChildViewById(2131297079, view) as TextView?
            if (contentText != null) {
                missingId = com.blankj.utilcode.R.id.title
                val titleText =
                    ViewFinder.findChildViewById(com.blankj.utilcode.R.id.title, view) as TextView?
                if (titleText != null) {
                    binding = JunkFragmentBinding(layout, layout, checkBox, contentText, titleText)
                    // These are read only after the binding exists, because refreshViews below
                    // writes them into the texts.
                    title = attributes.getString(R.styleable.PowerModeItem_title)
                    subtitle = attributes.getString(R.styleable.PowerModeItem_content)
                    attributes.recycle()
                    refreshViews()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
        )
    }

    /**
     * defStyleAttr is dropped, so this builds the view exactly like the two-argument form.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs
    )

    /**
     * The constructor also calls this, so a new row starts in the off state. The texts are
     * rewritten from title and subtitle here, so changes to those fields show only on the next
     * call.
     */
    fun refreshViews() {
        (binding.fifth as TextView).isEnabled = false
        (binding.third as TextView).isEnabled = false
        (binding.fourth as AppCompatCheckBox).isChecked = false
        (binding.second as ConstraintLayout).background =
            AppCompatResources.getDrawable(context, R.drawable.icon_power_bg)
        (binding.fifth as TextView).text = title
        (binding.third as TextView).text = subtitle
    }

    /**
     * Unlike refreshViews, this leaves the texts as they are and enables the root layout.
     * refreshViews never disables the root again.
     */
    fun setActive() {
        (binding.fifth as TextView).isEnabled = true
        (binding.third as TextView).isEnabled = true
        (binding.fourth as AppCompatCheckBox).isChecked = true
        (binding.second as ConstraintLayout).isEnabled = true
        (binding.second as ConstraintLayout).background =
            AppCompatResources.getDrawable(context, R.drawable.icon_power_selbg)
    }


}
