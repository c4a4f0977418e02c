/*
 * Handles a click on a junk-file row by flipping that file's selection, syncing the checkbox to
 * it, and reporting the item, new state and position to the adapter's listener.
 */
package app.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import android.view.View
import app.model.JunkFile

class CheckBoxToggleListener(
    private val item: JunkFile,
    private val holder: SectionedAdapter.ImageItemHolder,
    private val adapter: SectionedAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        (holder.binding.checkbox as AppCompatCheckBox).let { checkBox ->
            item.selected = !checkBox.isChecked
            checkBox.isChecked = item.selected
            adapter.listener.invoke(item, item.selected, position)
        }
    }
}
