/*
 * Opens a category's detail screen later, once a preceding step such as an ad finishes, but only
 * if the adapter's activity is still alive.
 */
package app.adapter

import app.media.JunkCategory
import com.blankj.utilcode.util.ActivityUtils

class DeferredProgressCallback(
    private val item: JunkCategory,
    private val callback: WhatsAppCleanAdapter.ItemViewHolder,
    private val holder: WhatsAppCleanAdapter
) : () -> Unit {

    override fun invoke() {
        // Skips navigation when the activity has been finished or destroyed in the meantime.
        if (ActivityUtils.isActivityAlive(holder.activity)) {
            callback.openDetail(item.kind)
        }
    }
}
