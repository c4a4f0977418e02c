/*
 * Handles a tap on a whole list row by toggling the row's checkbox and the matching item flag
 * together, then notifying the adapter. The new state is the negation of what the checkbox
 * currently shows, so the view rather than the item decides it. Kind 0 pairs a LinkPreview with
 * ItemListAdapter, and any other kind assumes an ItemGroup in the junk grid.
 */
package ui.clicks

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.model.ItemGroup
import app.model.LinkPreview
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment

// kind selects which adapter, holder and item type this listener serves
class ClickListener(
    val target:
        Any,
    val holder:
        RecyclerView.ViewHolder,
    val adapter:
        RecyclerView.Adapter<*>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (kind) {

            0 -> {

                val l =
                    target as LinkPreview

                val h =
                    holder as
                    ItemListAdapter
                        .ItemViewHolder

                val a =
                    adapter as
                    ItemListAdapter

                // An unchecked box gives checked = true, which is then written to the item and to
                // the box.
                val checked =
                    !(h.binding.checkbox)
                        .isChecked

                l.enabled = checked

                // Setting isChecked here also reaches the checkbox's CheckedChangeListener, which
                // forwards only a pressed box, so the call below reports this tap.
                h.binding.checkbox
                    .isChecked = checked

                a.callback.invoke()
            }

            else -> {

                val group =
                    target as ItemGroup

                val h =
                    holder as
                    AppJunkFragment
                    .JunkAdapter
                    .GridViewHolder

                val a =
                    adapter as
                    AppJunkFragment
                    .JunkAdapter

                val checked =
                    !(h.binding.checkbox as AppCompatCheckBox)
                        .isChecked

                group.selected =
                    checked

                h.binding.checkbox
                    .isChecked = checked

                // group.selected was just set to checked, so the listener gets the item and its
                // new state.
                a.onItemCheckedListener
                    .invoke(
                        group,
                        group.selected
                    )
            }
        }
    }
}
