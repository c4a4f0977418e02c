/*
 * Sends a checkbox's change to one of three handlers chosen by kind: 0 reselects every junk item
 * in an AppJunkFragment, 1 adjusts a ModeSelectDialog's checkboxes, and any other value passes the
 * state to a (Boolean) -> Unit callback. target is cast without a check, so its type must match
 * kind. Every branch runs only when button.isPressed.
 */
package app.cleaner.scan

import android.widget.CompoundButton
import app.dialog.ModeSelectDialog
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment

class CheckedChangeListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                val frag = target as AppJunkFragment
                // Only user taps select or deselect the whole list
                if (button.isPressed) {
                    // The total is cleared and then summed again, so checking all gives the sum of
                    // every totalLength and unchecking leaves 0.
                    frag.totalSize = 0
                    for (item in frag.junkItems) {
                        item.selected = checked
                        if (checked) frag.totalSize += item.totalLength
                        frag.notifyItemChecked(item, checked)
                    }
                    frag.updateCleanButton()
                    frag.updateSelectState()
                    frag.adapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                val dialog = target as ModeSelectDialog
                if (button.isPressed) {
                    // Checking turns the first box on. Unchecking turns the second box on and
                    // clears the third to fifth. Either way, state becomes 2.
                    if (checked) {
                        dialog.binding.firstCheckBox.isChecked = true
                    } else {
                        dialog.binding.secondCheckBox.isChecked = true
                        dialog.binding.thirdCheckBox.isChecked = false
                        dialog.binding.fourthCheckBox.isChecked = false
                        dialog.binding.fifthCheckBox.isChecked = false
                    }
                    dialog.state = 2
                }
            }
            else -> {
                val callback = target as (Boolean) -> Unit
                if (button.isPressed) callback(checked)
            }
        }
    }
}
