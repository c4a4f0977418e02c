/*
 * Routes a checkbox change to one of three adapter callbacks, chosen by the integer type given at
 * construction. arg1 and arg2 are cast to match that type, so a caller must pass the right pair in
 * the right order or the cast throws ClassCastException.
 */
package app.cleaner.scan

import app.adapter.SectionedAdapter
import android.widget.CompoundButton
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment
import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import app.media.NoticeGroup
import app.model.ItemGroup

/**
 * Handles checkbox state changes; [type] selects which list the checkbox belongs to.
 */
class CheckChangeListener(
    @JvmField val type: Int,
    @JvmField val arg1: Any,
    @JvmField val arg2: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // Type 0 expects the group first and the adapter second. The group's selected flag is
            // written before the callback runs, so the callback already sees the new state.
            TYPE_ITEM_GROUP -> {
                val group = arg1 as ItemGroup
                val adapter = arg2 as AppJunkFragment.JunkAdapter
                // Only react to user clicks, not to programmatic changes
                if (buttonView.isPressed) {
                    group.selected = isChecked
                    adapter.onItemCheckedListener.invoke(group, isChecked)
                }
            }

            // Type 1 takes the adapter first and the item second, the reverse of the other
            // branches. It changes no state itself and only reports the toggle through onToggle.
            TYPE_APP_ITEM -> {
                val adapter = arg1 as MonitorNoticeAppActivity.AppAdapter
                val item = arg2 as MonitorNoticeAppActivity.AppItem
                if (buttonView.isPressed) {
                    adapter.onToggle.invoke(item, isChecked)
                }
            }

            else -> {
                // Every type other than 0 or 1 lands here. The checked state is stored in the
                // group's expanded field before selectionListener is told about it.
                val g = arg1 as NoticeGroup
                val adapter = arg2 as SectionedAdapter
                if (buttonView.isPressed) {
                    g.expanded = isChecked
                    adapter.selectionListener.invoke(g, isChecked)
                }
            }
        }
    }

    companion object {
        private const val TYPE_ITEM_GROUP = 0
        private const val TYPE_APP_ITEM = 1
    }
}
