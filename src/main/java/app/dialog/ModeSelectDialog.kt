/*
 * Shows a non-cancelable dialog with an icon, a title and five check boxes whose listeners record
 * a chosen level in state. The binding is built lazily on first use by inflating a layout and
 * looking up each child in turn, and the first missing child ends with an exception naming it.
 * onCreate then wires the boxes to listeners and the icon and title to click dispatchers, each
 * given this dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.binding.CheckBoxRowBinding
import app.cleaner.scan.CheckedChangeListener
import ui.clicks.ClickDispatcher
import app.views.ViewFinder

class ModeSelectDialog(
    context: Context,
) : Dialog(context) {

    companion object{
        const val MODE_OFF = 0
    }

    /**
     * Starts at 0, and ModeCheckListener overwrites it with 1, 3, 4 or 5 after each pressed check
     * box.
     */
    var state = 0

    /**
     * Built once, on first access. Each lookup runs only if the previous child was found, so when
     * the chain stops, id holds the resource of the first child that is missing.
     */
    val binding: CheckBoxRowBinding by lazy{
        val view = layoutInflater.inflate(2131492966, null, false)
        // id of the child being looked up, named in the error when it is missing
        var id = 2131296534
        val icon = ViewFinder.findChildViewById(2131296534, view) as ImageView?
        if (icon != null) {
            id = 2131297055
            val firstCheckBox = ViewFinder.findChildViewById(2131297055, view) as AppCompatCheckBox?
            if (firstCheckBox != null) {
                id = 2131297056
                val secondCheckBox = ViewFinder.findChildViewById(2131297056, view) as AppCompatCheckBox?
                if (secondCheckBox != null) {
                    id = 2131297057
                    val thirdCheckBox = ViewFinder.findChildViewById(2131297057, view) as AppCompatCheckBox?
                    if (thirdCheckBox != null) {
                        id = 2131297058
                        val fourthCheckBox = ViewFinder.findChildViewById(2131297058, view) as AppCompatCheckBox?
                        if (fourthCheckBox != null) {
                            id = 2131297059
                            val fifthCheckBox = ViewFinder.findChildViewById(2131297059, view) as AppCompatCheckBox?
                            if (fifthCheckBox != null) {
                                id = 2131297081
                                val title = ViewFinder.findChildViewById(2131297081, view) as TextView?
                                if (title != null) {
                                    id = 2131297182
                                    // These last three children are only checked for presence and
                                    // are not kept in the binding.
                                    if ((ViewFinder.findChildViewById(2131297182, view) as TextView?) != null) {
                                        id = 2131297200
                                        if ((ViewFinder.findChildViewById(2131297200, view) as ConstraintLayout?) != null) {
                                            id = 2131297211
                                            if ((ViewFinder.findChildViewById(2131297211, view) as ConstraintLayout?) != null) {
                                                // The inflated root must be a RelativeLayout. Any
                                                // other type fails here with a ClassCastException
                                                // rather than the missing-child error.
                                                return@lazy CheckBoxRowBinding(view as RelativeLayout, icon,
                                                    firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox,
                                                    fifthCheckBox, title)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message ends with that child's resource
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding triggers the inflation above, so a broken layout throws from
        // onCreate.
        setContentView(binding.root)
        // With these two settings, neither the back key nor a touch outside the dialog closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.icon.setOnClickListener(ClickDispatcher(this,5))
        // The first box uses MODE_OFF and the third and fourth pass their own numbers. The fifth
        // passes 1, which no branch matches, so it takes ModeCheckListener's last branch.
        binding.firstCheckBox.setOnCheckedChangeListener(ModeCheckListener(this,0))
        binding.secondCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this,1))
        binding.thirdCheckBox.setOnCheckedChangeListener(ModeCheckListener(this,3))
        binding.fourthCheckBox.setOnCheckedChangeListener(ModeCheckListener(this,4))
        binding.fifthCheckBox.setOnCheckedChangeListener(ModeCheckListener(this,1))
        binding.title.setOnClickListener(ads.dialog.ClickDispatcher(this,6))
    }
}
