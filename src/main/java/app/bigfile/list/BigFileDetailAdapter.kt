/*
 * Binds each ItemGroup to a file row: thumbnail and type icon through ImageLoader, label,
 * formatted size and check box. Check changes go to CheckedChangeListener and row taps go to
 * ActionClickListener, both built with this adapter and the row's item.
 */
package app.bigfile.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.ItemFileRowBinding
import app.model.ItemGroup
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import app.util.ImageLoader
import app.util.SizeFormatter
import ui.clicks.CheckedChangeListener

/** The big files of one type: a row per file with its check box; a tap opens the file. */
class BigFileDetailAdapter(
    val activity: BigFileDetailActivity,
    val items: ArrayList<ItemGroup>,
    val onSelectionChanged: (Boolean, ItemGroup) -> Unit,
    val onItemClick: (ItemGroup) -> Unit
) : RecyclerView.Adapter<BigFileDetailAdapter.FileViewHolder>() {

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds the row's views once per holder, so onBindViewHolder reuses them instead of
         * looking them up on every bind.
         */
        val binding = ItemFileRowBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_file_row, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = items[position]
        // A null name is passed as an empty path.
        ImageLoader.loadFileImage(activity, item.count, item.name ?: "", holder.binding.thumbnail, holder.binding.typeIcon)
        holder.binding.name.text = item.label
        // The size shown is totalLength, formatted by SizeFormatter.
        holder.binding.sizeText.text = SizeFormatter.formatSize(1, item.totalLength)
        holder.binding.checkbox.isChecked = item.selected
        // A new listener is set on each bind, so a recycled row reports changes for its current
        // item and not the one it showed before.
        holder.binding.checkbox.setOnCheckedChangeListener(CheckedChangeListener(item, this, 3))
        // A tap on the row, outside the check box, goes to ActionClickListener with the current
        // item.
        holder.itemView.setOnClickListener(ActionClickListener(1, this, item))
    }

    /**
     * The count follows items directly, so callers that change items must notify the adapter.
     */
    override fun getItemCount() = items.size
}
