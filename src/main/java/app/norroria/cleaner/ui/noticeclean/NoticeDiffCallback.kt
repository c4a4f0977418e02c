/*
 * Supplies the RecyclerView diffing rules for ItemData lists, matching both item identity and
 * content by the item's id field.
 */
package app.norroria.cleaner.ui.noticeclean

import androidx.recyclerview.widget.DiffUtil
import dao.ItemData

class NoticeDiffCallback : DiffUtil.ItemCallback<ItemData>() {
    override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
        return oldItem.id == newItem.id
    }
}
