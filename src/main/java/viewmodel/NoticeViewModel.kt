package viewmodel

import app.media.NoticeCleaner
import com.blankj.utilcode.util.ThreadUtils
import dao.AppSettings
import dao.ItemData
import kotlin.concurrent.withLock

object NoticeViewModel {

    /** Deletes [item] from the notice database on the background pool, under [NoticeCleaner.lock]. */
    @JvmStatic
    fun submitLocked(item: ItemData) {
        ThreadUtils.getSinglePool().submit {
            NoticeCleaner.lock.withLock {
                AppSettings.database.getNoticeHistoryDao().delete(item)
            }
        }
    }
}
