package observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import app.norroria.cleaner.ui.home.HomeFragment
import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import dao.NoticeEntry
import notice.callbacks.AppFlagSelector
import notice.callbacks.CleanNoticeAppAction
import notice.callbacks.SystemAppFilter
import notice.callbacks.UnmarkedItemFilter

/** Observer shared by several screens; [kind] selects what a new value does. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // the files kept in the vault for this screen's type
                val activity = target as VaultFilesActivity
                activity.vaultFiles.clear()
                activity.vaultFiles.addAll(value as List<VaultFileBean>)
                activity.adapter?.notifyDataSetChanged()
            }
            2 -> {
                // the notices caught so far: their count on the notice-cleaner row
                val fragment = target as HomeFragment
                val notices = value as List<*>
                if (notices.isNotEmpty()) {
                    fragment.binding.junkItemView.setRedDotView(notices.size.toString())
                }
            }
            else -> {
                // the monitored apps: switch them on in the list, then show it
                val activity = target as MonitorNoticeAppActivity
                val monitored = (value as List<NoticeEntry>).map { it.packageName }
                for (app in activity.apps) {
                    app.enabled = monitored.contains(app.description)
                }
                activity.apps.sortWith(compareBy(SystemAppFilter, UnmarkedItemFilter, AppFlagSelector))
                activity.adapter = MonitorNoticeAppActivity.AppAdapter(activity, activity.apps, CleanNoticeAppAction(activity))
                (activity.binding.contentView as RecyclerView).adapter = activity.adapter
            }
        }
    }
}
