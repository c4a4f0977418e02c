package app.bigfile.list

import app.model.ItemGroup
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity

/** Keeps the checked files and their total size in step with the list. */
class FileSelectionHandler(private val activity: BigFileDetailActivity) : (Boolean, ItemGroup) -> Unit {
    override fun invoke(checked: Boolean, item: ItemGroup) {
        if (checked) {
            activity.allFiles.add(item)
            activity.totalSize += item.totalLength
        } else {
            activity.allFiles.remove(item)
            activity.totalSize -= item.totalLength
        }
        BigFileDetailActivity.updateSizeLabel(activity)
    }
}
