/*
 * Decides whether to post a permission reminder notification and which of two titles it carries.
 * showImportantNotice returns early when all permissions are held, or when either a stored skip
 * time or the last push time is within 24 hours. Otherwise it checks the popup and storage grants
 * and picks a title and badge code. It then shows the notice through NoticeManager and stores the
 * badge and the push time. ImportantWork runs this from WorkManager and turns any throwable into a
 * failure result.
 */
package app.norroria.cleaner.workmanager

import app.storage.KeyValueStore
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.internal.for__2
import app.analytics.AuthorityUtils
import app.analytics.FileQuery
import app.analytics.NoticeManager
import java.util.concurrent.TimeUnit

object ImportantNoticeWorkMgr {

    /**
     * 调用 NoticeManager 发通知
     */
    fun showImportantNotice(context: Context) {

        val userSkippedTime = KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val lastPushTime =
            KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val currentTime = System.currentTimeMillis()

        val hasFullPermission = AuthorityUtils.hasAllPermissions(context)

        // Both bounds are inclusive. A skip exactly 24 hours ago still blocks the notice.
        val within24Hours = currentTime - userSkippedTime <= TimeUnit.HOURS.toMillis(24)
        val within24HoursPush = currentTime - lastPushTime <= TimeUnit.HOURS.toMillis(24)

        if (!hasFullPermission && !within24Hours && !within24HoursPush) {

            val titlePopOpen = context.getString(2131755361)
            val titleStorage = context.getString(2131755362)

            val isPopupGranted = AuthorityUtils.isOpAllowed(context)

            // 仅在弹窗权限已开启时才检查存储权限
            val isStorageGranted = isPopupGranted && if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Below Android 11 (R) this asks PermissionUtils about a permission group. From R
                // on it requires all-files access.
                PermissionUtils.isGranted(
                    *PermissionConstants.getPermissions(
                        for__2.new__4(byteArrayOf(), byteArrayOf())
                    )
                )
            } else {
                Environment.isExternalStorageManager()
            }

            var title: String
            // Every branch below assigns both title and badge, so both are set before the notice
            // is built.
            var badge: Int

            // Badge 0 marks the case where both grants are present, even though hasAllPermissions
            // returned false.
            if (isPopupGranted && isStorageGranted) {
                title = titlePopOpen
                badge = 0
            } else {
                val totalCount = KeyValueStore.getIntValue(for__2.new__4(byteArrayOf(), byteArrayOf()))

                // The stored count picks the title. With -1 it is a random choice between the two
                // titles. With 1 it is the storage title and badge 2. Any other value, such as 0,
                // gives the popup title and badge 1.
                when (totalCount) {
                    -1 -> {
                        // Gives 1 or 2 with equal chance, so each title shows about half the time.
                        val random = (1..2).random()
                        if (random == 1) {
                            title = titlePopOpen
                            badge = 1
                        } else {
                            title = titleStorage
                            badge = 2
                        }
                    }
                    1 -> {
                        title = titleStorage
                        badge = 2
                    }
                    else -> {
                        title = titlePopOpen
                        badge = 1
                    }
                }
            }


            val bigTitle = context.getString(2131755069)
            val content = context.getString(2131755377)
            val channelName = for__2.new__4(byteArrayOf(), byteArrayOf())

            val requestCode = 10012
            val flag = true
            // The timestamp is taken when the query is built and is passed with the notice.
            val resetAccelerate = System.currentTimeMillis()

            // The result of showNotice is not checked, so the badge and time below are written
            // whether or not the notice appeared.
            NoticeManager.showNotice(
                context,
                FileQuery(
                    sortOrder = 2131165451,
                    title = "",
                    subtitle = title,
                    path = bigTitle,
                    label = content,
                    hidden = flag,
                    folder = channelName,
                    pageSize = requestCode,
                    timestamp = resetAccelerate,
                ),
                for__2.new__4(byteArrayOf(), byteArrayOf())
            )

            // 记录本次推送的类型与时间
            KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), badge)
            KeyValueStore.putLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        }
    }

    class ImportantWork(
        appContext: Context,
        params: WorkerParameters
    ) : Worker(appContext, params) {
        /**
         * Any throwable, including one from the permission or resource lookups, ends as
         * Result.failure instead of propagating.
         */
        override fun doWork() = try {
            showImportantNotice(applicationContext)
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }

}
