/*
 * On a user's tap on a junk item's check box, sets the item's flag, recomputes its group's
 * selected size and all/some/none state, and posts an event on BusUtils so the screen can refresh.
 */
package app.dialog

import android.widget.CompoundButton
import app.mireria.JunkResultAdapter
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2

/** Check box of one junk item: updates the item, its group's selection, and tells the screen. */
class CheckChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val holder = target as JunkResultAdapter.ChildViewHolder
        val item = holder.childItem ?: return
        // isPressed is true only while the user is touching the box, so a setChecked done during
        // binding does not change the model.
        if (button.isPressed) {
            item.selected = checked
            val group = holder.groupItems!![holder.groupPosition]
            // For example, with selected items of 100 and 50 bytes and one unselected item,
            // selectedSize becomes 150.
            group.selectedSize = group.items.filter { it.selected }.sumOf { it.totalLength }
            // 2 means all items are selected, 1 some and 0 none; for example, 1 of 3 checked gives
            // 1.
            group.state = when {
                group.items.all { it.selected } -> 2
                group.items.any { it.selected } -> 1
                else -> 0
            }
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))
        }
    }
}
