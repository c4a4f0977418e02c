package dao

import android.service.notification.StatusBarNotification
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.media.NoticeCleaner
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.db.NoticeCleanDatabase
import com.blankj.utilcode.util.GsonUtils

/** Repository of the notice cleaner: the monitored apps and the notifications kept from them. */
object AppSettings {

    val database: NoticeCleanDatabase by lazy {
        Room.databaseBuilder(PDApp.instance!!, NoticeCleanDatabase::class.java, "notice_clean").build()
    }

    /** The monitored apps, one LiveData for every observer. */
    val monitoredApps: LiveData<List<NoticeEntry>> by lazy { database.getNoticeDao().observeAll() }

    fun insert(entries: List<NoticeEntry>) {
        database.getNoticeDao().insertAll(entries)
    }

    /** Keeps [sbn] with its [title] and [content]; its content intent is kept under the row's key ([ItemData.intentKey]) and as JSON. */
    fun insert(sbn: StatusBarNotification, title: String, content: String) {
        var intentJson = ""
        val intent = sbn.notification.contentIntent
        if (intent != null) {
            NoticeCleaner.pendingIntents[ItemData.intentKey(sbn.id, sbn.packageName, sbn.tag ?: "")] = intent
            intentJson = GsonUtils.toJson(NoticeCleaner.extractIntentInfo(intent))
        }
        database.getNoticeHistoryDao().insert(
            ItemData(sbn.id, sbn.packageName, sbn.tag ?: "", title, content, sbn.postTime, intentJson)
        )
    }
}
