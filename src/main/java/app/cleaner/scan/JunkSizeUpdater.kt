/*
 * Keeps an app-junk screen's running selected-bytes total in step with one group's checkbox, then
 * refreshes that screen. A check adds the group's totalLength to the fragment's totalSize, an
 * uncheck subtracts it, and the fragment's buttons, select-all state and adapter are refreshed
 * afterwards.
 */
package app.cleaner.scan

import app.model.ItemGroup
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment
import com.google.gson.internal.for__2

class JunkSizeUpdater(private val fragment: AppJunkFragment) : Function2<ItemGroup, Boolean, Unit> {
    override fun invoke(group: ItemGroup, checked: Boolean) {
        var size: Long
        if (checked) {
            val name = fragment.selectAllItem
            // A null selectAllItem stops the update with UninitializedPropertyAccessException
            // before any total changes.
            if (name == null) {
                throw UninitializedPropertyAccessException(for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
            name.selected = true
            size = fragment.totalSize + group.totalLength
        } else {
            val bytes = fragment.totalSize
            size = bytes - group.totalLength
            fragment.totalSize = size
            // Clamped at zero: a total of 300 minus a 500-byte group gives -200, which is stored
            // as 0.
            if (size < 0) {
                size = 0
            }
        }
        fragment.totalSize = size
        // These refreshes run after totalSize is written, so the clean button and select state
        // read the new total.
        fragment.updateCleanButton()
        fragment.refreshSelectAll()
        fragment.updateSelectState()
        fragment.notifyItemChecked(group, checked)
        val adapter = fragment.adapter
        adapter?.notifyDataSetChanged()
    }
}
