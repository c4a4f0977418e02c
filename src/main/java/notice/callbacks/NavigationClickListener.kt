/*
 * Click listener whose behaviour depends on the action code. Action 0 passes the bound ItemData
 * and id to the NoticeAdapter's onItemClick callback. Any other action treats the target as a
 * FileQuery and the host as a ChargingActivity, and opens a screen chosen by the query's folder.
 * It then cancels notice id, removes it from the shared ChargingActivity.notices collection,
 * refreshes the activity and logs an event with the folder.
 */
package notice.callbacks

import android.view.View
import app.analytics.AppListHelper
import app.analytics.EventLogger
import app.analytics.FileQuery
import app.analytics.NoticeManager
import app.norroria.cleaner.ui.appmanager.AppMgrActivity
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.mgr_permission.MgrPermissionsActivity
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import app.norroria.cleaner.ui.rallatra.ChargingActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import dao.ItemData

/**
 * target and host are typed Any and cast in onClick, so their runtime types must fit the action or
 * the cast throws ClassCastException.
 */
public class NavigationClickListener(
    val id: Int,
    val action: Int,
    val target: Any,
    val host: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = target as NoticeCleanerActivity.NoticeAdapter
                val item = host as ItemData
                adapter.onItemClick.invoke(item, id)
            }
            else -> {
                val query = target as FileQuery
                val activity = host as ChargingActivity
                val notices = ChargingActivity.notices
                // The folder is compared with decoded strings in order and the first equal branch
                // runs; a folder that matches none opens no screen, but the cleanup below still
                // runs.
                when (query.folder) {
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        AppListHelper.openMireRiaPage(activity)
                    }
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        ActivityUtils.startActivity(AppMgrActivity::class.java)
                    }
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        AppListHelper.openMireRiaPage(activity)
                    }
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        ActivityUtils.startActivity(BigFileActivity::class.java)
                    }
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        ActivityUtils.startActivity(VaultActivity::class.java)
                    }
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        ActivityUtils.startActivity(WhatsAppCleanActivity::class.java)
                    }
                    for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                        ActivityUtils.startActivity(MgrPermissionsActivity::class.java)
                    }
                }
                NoticeManager.cancelNotice(id, activity)
                notices.remove(id)
                activity.refreshNotices()
                // The event name is decoded at call time, and the folder is passed with it to the
                // logger.
                val eventName = for__2.new__4(byteArrayOf(), byteArrayOf())
                val folder = query.folder
                EventLogger.logWithDefaults(eventName, folder)
            }
        }
    }
}
