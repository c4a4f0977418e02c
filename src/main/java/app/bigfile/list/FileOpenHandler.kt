package app.bigfile.list

import app.model.ItemGroup
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import util.NotificationChannels

/** Opens a file of the list with the app the user picks. */
class FileOpenHandler(private val activity: BigFileDetailActivity) : (ItemGroup) -> Unit {
    override fun invoke(item: ItemGroup) {
        NotificationChannels.shareFile(activity, item.name)
    }
}
