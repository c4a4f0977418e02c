package notice.callbacks

import androidx.activity.else__2
import androidx.activity.if__2
import androidx.appcompat.widget.a_2
import app.media.NoticeCleaner
import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import com.blankj.utilcode.util.ThreadUtils
import dao.NoticeEntry

class CleanNoticeAppAction(
    private val activity: MonitorNoticeAppActivity
) : (MonitorNoticeAppActivity.AppItem, Boolean) -> Unit {
    override fun invoke(item: MonitorNoticeAppActivity.AppItem, enabled: Boolean) {
        val pkg = item.description
        if (enabled) {
            // Fails fast if the lateinit view model has not been set yet
            activity.viewModel
            ThreadUtils.getSinglePool().submit(if__2(NoticeEntry(pkg), 9))
        } else {
            // Fails fast if the lateinit view model has not been set yet
            activity.viewModel
            ThreadUtils.getSinglePool().submit(else__2(NoticeEntry(pkg), 6))
            val lock = NoticeCleaner.lock
            lock.lock()
            try {
                ThreadUtils.getSinglePool().submit(a_2(pkg, 10))
            } finally {
                lock.unlock()
            }
        }
    }
}
