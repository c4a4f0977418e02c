/*
 * Schedules a periodic background check that may post a reminder notification. scheduleDetection
 * reads a stored flag that defaults to enabled. When the flag is set, it enqueues DetectionWork as
 * unique periodic work every 15 minutes, after a 15-minute initial delay. Each run calls
 * notifyIfDue. That method first needs the charging-screen check to pass, then two cooldowns. It
 * shows the notice through NoticeManager and stores the send time only when showing succeeds.
 */
package app.norroria.cleaner.workmanager

import app.storage.KeyValueStore
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.internal.for__2
import app.analytics.AppListHelper
import app.analytics.ChargingScreenChecker
import app.analytics.FileQuery
import app.analytics.NoticeManager
import java.util.concurrent.TimeUnit

object DetectionWorkMgr {
    fun scheduleDetection(context: Context) {
        val hour = for__2.new__4(byteArrayOf(), byteArrayOf())
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())

        // A null mmkv store gives null here, which is not true, so scheduling is skipped. A
        // missing key defaults to true.
        val isDetection: Boolean = KeyValueStore.mmkv?.decodeBool(hour, true) == true
        if (!isDetection) return
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        val detectionWorkRequest = PeriodicWorkRequestBuilder<DetectionWork>(15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .addTag(key)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(context).let {
            val checkworkName = for__2.new__4(byteArrayOf(), byteArrayOf())

            // Because the work is enqueued under a unique name, repeated calls leave a single
            // schedule in place.
            it.enqueueUniquePeriodicWork(
                checkworkName,
                ExistingPeriodicWorkPolicy.KEEP, // 已存在同名任务时保留原任务，不重复入队
                detectionWorkRequest
            )
        }

    }

    /**
     * 使用 NoticeManager 弹通知栏循环通知推送
     */
    internal fun notifyIfDue(context: Context) {

        if (! ChargingScreenChecker.shouldShowChargingScreen(context)) return

        val lastSuccessTime = AppListHelper.lastCleanTime

        val lastNotifyKey = for__2.new__4(byteArrayOf(), byteArrayOf())

        // A missing key or a null store gives 0, so the 4-hour cooldown passes on the first run.
        val lastNotifyTime = KeyValueStore.mmkv?.decodeLong(lastNotifyKey, 0L) ?: 0L

        val now = System.currentTimeMillis()

        // Both checks must hold: more than 4 hours since the last notice and more than 2 days
        // since the last clean. Example: a notice 5 hours ago passes the first check, but a clean
        // 1 day ago fails the second, so nothing is shown.
        val cooldownOk = now - lastNotifyTime > TimeUnit.HOURS.toMillis(4) && now - lastSuccessTime > TimeUnit.DAYS.toMillis(2)


        if (cooldownOk) {
            val notifyTitle = context.getString(2131755617)
            val notifyText = context.getString(2131755043)

            val channelName = for__2.new__4(byteArrayOf(), byteArrayOf())

            val success = NoticeManager.showNotice(
                context,
                FileQuery(
                    sortOrder = 2131165629,
                    title = "",
                    subtitle = notifyTitle,
                    label = notifyText,
                    folder = channelName,
                    pageSize = 10005
                ),
                for__2.new__4(byteArrayOf(), byteArrayOf())
            )

            // The time is recorded only after a successful show, so a failed notice does not start
            // the 4-hour cooldown.
            if (success) {

                val notifyTimeKey = for__2.new__4(byteArrayOf(), byteArrayOf())
                KeyValueStore.mmkv?.encode(notifyTimeKey, System.currentTimeMillis())

            }
        }
    }

    class DetectionWork(
        appContext: Context,
        params: WorkerParameters
    ) : Worker(appContext, params) {
        /**
         * Any throwable from notifyIfDue becomes Result.failure instead of propagating out of the
         * worker.
         */
        override fun doWork() = try {
            notifyIfDue(applicationContext)
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
