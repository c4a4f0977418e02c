/*
 * Applies one file's selection change to the detail activity and redraws only that file's row.
 */
package app.adapter

import app.model.JunkFile
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity

class JunkItemChangedHandler(
    private val activity: WhatsAppJunkDetailActivity
) : (JunkFile, Boolean, Int) -> Unit {

    override fun invoke(
        file: JunkFile,
        isSelected: Boolean,
        index: Int
    ) {
        WhatsAppJunkDetailActivity.setItemSelected(activity, isSelected, file)
        activity.updateCleanButton()
        WhatsAppJunkDetailActivity.updateSelectAllState(activity)
        // The index is mapped through toAdapterPosition before notifyItemChanged, so the row
        // redrawn is the adapter's position for that index.
        activity.adapter.notifyItemChanged(activity.adapter.toAdapterPosition(index))
    }
}
