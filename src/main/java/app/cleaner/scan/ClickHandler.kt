/*
 * Dispatches row clicks by kind. Kind 0 forwards a JunkGroup to the app scan adapter, kind 1
 * starts a permission request chosen by a ListItem's type, and any other kind shares a junk file
 * by name through the sectioned adapter's context. first and second carry the item and the
 * adapter, in an order that differs by kind, and are cast on every click.
 */
package app.cleaner.scan

import android.os.Build
import android.view.View
import app.adapter.SectionedAdapter
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import util.NotificationChannels
import app.model.JunkFile
import app.model.JunkGroup
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import list.CallbackLambda
import list.GrantCallback
import list.ItemAdapter
import list.ListItem
import list.ReloadLambda

class ClickHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = first as JunkGroup
                val adapter = second as AppScanActivity.AppScanAdapter
                // Groups with state 1 or a total size of zero ignore the click.
                if (item.state == 1 || item.totalSize == 0L) return

                adapter.onItemClick(item)
            }
            1 -> {
                val item = first as ListItem
                val adapter = second as ItemAdapter
                val activity = adapter.activity
                // Types other than 1, 2 and 3 do nothing.
                when (item.type) {
                    1 -> {
                        // Below Android 11 (API 30) the runtime storage permission is requested;
                        // from Android 11 on, all-files access is requested instead, with a
                        // callback wrapping the adapter.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            AuthorityUtils.requestStoragePermission(activity, GrantCallback(adapter))
                        } else {
                            AuthorityUtils.requestAllFilesAccess(activity, ReloadLambda(adapter))
                        }
                    }
                    2 -> {
                        AuthorityUtils.requestUsageAuthority(activity, null)
                    }
                    // Type 3 passes a value to EventLogger.logThrow, watches an app-op mode with a
                    // callback wrapping the adapter, opens the overlay permission request, shows
                    // the overlay guide 200 ms later on the UI thread, then updates the last open
                    // time.
                    3 -> {
                        val callback = CallbackLambda(adapter)
                        EventLogger.logThrow(
                            EventLogger.instance,
                            for__2.new__4(byteArrayOf(), byteArrayOf())
                        )
                        AuthorityUtils.watchOpMode(
                            activity,
                            for__2.new__4(byteArrayOf(), byteArrayOf()),
                            callback
                        )
                        PermissionUtils.requestDrawOverlays(null)
                        ThreadUtils.runOnUiThreadDelayed({ AuthorityUtils.showOverlayGuide(activity) }, 200L)
                        NotificationChannels.updateLastOpenTime()
                    }
                }
            }
            else -> {
                val item = first as SectionedAdapter
                val label = second as JunkFile
                NotificationChannels.shareFile(item.context, label.name)
            }
        }
    }
}
