/*
 * Shares the file named by item.name through NotificationChannels.shareFile, using the adapter's
 * context. Every kind makes the same call, and a null name throws on click.
 */
package app.cleaner.scan

import android.view.View
import util.NotificationChannels
import app.model.ItemGroup
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment

class ResultClickListener(
    val owner: AppJunkFragment.JunkAdapter,
    val item: ItemGroup,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> NotificationChannels.shareFile(owner.context, item.name!!)
            else -> NotificationChannels.shareFile(owner.context, item.name!!)
        }
    }
}
