/*
 * Handles a tap on one permission entry. It logs an event, then either opens that permission's
 * settings, when the label appears in PermissionLists.permissionArray, or opens the app-details
 * settings for info.name and shows a toast.
 */
package app.permission.index

import android.view.View
import android.widget.Toast
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.permgr.AppPerDetailActivity.PermissionAdapter
import app.norroria.cleaner.ui.permgr.AppPerDetailActivity.PermissionAdapter.PermissionViewHolder
import app.norroria.cleaner.ui.permgr.PerInfo
import com.blankj.utilcode.util.AppUtils

class PerItemClickListener(
    private val info: PerInfo,
    private val permGroup: PermissionViewHolder,
    private val activity: PermissionAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sa = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        app.analytics.EventLogger.recordFinal(sa, "")
        // Matching is by equality of info.label against the array's elements.
        if (PermissionLists.permissionArray.contains(info.label)) {
            PermissionViewHolder.openPermissionSettings(activity.context, info)
        } else {
            AppUtils.launchAppDetailsSettings(info.name)
            // info.granted chooses the uninstall string and false chooses the install string, and
            // each is formatted with info.description.
            Toast.makeText(
                activity.context,
                activity.context.getString(if (info.granted) R.string.per_uninstall_toast else R.string.per_install_toast, info.description),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs after either branch, but nothing here catches, so an exception above skips it.
        util.NotificationChannels.updateLastOpenTime()
    }
}
