package notice.callbacks

import app.media.NoticeCleaner
import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import com.blankj.utilcode.util.ThreadUtils
import dao.AppSettings
import dao.NoticeEntry

class CleanNoticeAppAction(
    private val activity: MonitorNoticeAppActivity
) : (MonitorNoticeAppActivity.AppItem, Boolean) -> Unit {
    override fun invoke(item: MonitorNoticeAppActivity.AppItem, enabled: Boolean) {
        val pkg = item.description
        if (enabled) {
            // Fails fast if the lateinit view model has not been set yet
            activity.viewModel
            ThreadUtils.getSinglePool().submit { AppSettings.database.getNoticeDao().insert(NoticeEntry(pkg)) }
        } else {
            // Fails fast if the lateinit view model has not been set yet
            activity.viewModel
            ThreadUtils.getSinglePool().submit { AppSettings.database.getNoticeDao().delete(NoticeEntry(pkg)) }
            val lock = NoticeCleaner.lock
            lock.lock()
            try {
                ThreadUtils.getSinglePool().submit { AppSettings.database.getNoticeHistoryDao().deleteByPaths(pkg) }
            } finally {
                lock.unlock()
            }
        }
    }
}
