/*
 * Applies the select-all box's state to the messenger detail activity: every group opens or closes
 * with it, and every item takes it and is reported to the activity. The clean button and the list
 * then refresh.
 */
package app.dialog

import android.widget.CompoundButton
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity

/** Select-all check box of the messenger detail list: applies its state to every file. */
class SelectAllListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val activity = target as WhatsAppJunkDetailActivity
        // Ignores changes made while the box isn't pressed, such as setChecked from code, so those
        // don't reselect every item.
        if (button.isPressed) {
            for (group in activity.junkGroups) {
                group.expanded = checked
                for (item in group.notices) {
                    item.selected = checked
                    WhatsAppJunkDetailActivity.setItemSelected(activity, checked, item)
                }
            }
            activity.updateCleanButton()
            activity.adapter.notifyDataSetChanged()
        }
    }
}
