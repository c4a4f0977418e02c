/*
 * Reacts to a row checkbox change by storing the item's selection, recomputing its section's
 * expanded flag, and notifying the adapter's listener.
 */
package app.adapter

import android.widget.CompoundButton
import app.model.JunkFile

class ItemCheckChangeListener(
    private val item: JunkFile,
    private val adapter: SectionedAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only user presses count; changes set in code, such as while rebinding a row, are ignored
        // here.
        if (button.isPressed) {
            item.selected = isChecked
            val group = adapter.sections[position]
            // expanded becomes true only when every notice in the section is selected; an empty
            // notices list also gives true.
            group.expanded = group.notices.all { it.selected }
            adapter.listener.invoke(item, isChecked, position)
        }
    }
}
