/*
 * Reacts to battery broadcasts: one action goes to handleBatteryChanged, a second opens
 * ChargingActivity unless SplashActivity is on top and posts a bus event, and a third only posts a
 * bus event. handleBatteryChanged derives a percent level and feeds it to recordBatteryState,
 * which updates shared statistics in AppHelper. It then steps a state machine over charging,
 * discharging and full statuses to count slow, fast and top-up charges and publish a
 * ChargeHistoryBean to BatteryInfo. recordLevel writes BatteryUseRecord rows on a single-thread
 * pool, adding a midnight boundary row on a day change, and a Handler repeats it every ten
 * minutes. All session state lives in instance fields, so one receiver instance must see every
 * broadcast.
 */
package app.norroria.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Handler
import android.os.SystemClock
import app.norroria.cleaner.bean.ChargeHistoryBean
import app.norroria.cleaner.bean.ChargeTimesBean
import app.norroria.cleaner.db.BatteryUseRecord
import app.norroria.cleaner.ui.guide.SplashActivity
import app.norroria.cleaner.ui.rallatra.ChargingActivity
import battery.BatteryInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import dao.DatabaseHolder
import helper.AppHelper
import jobs.SaveChargeTask
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.task.TaskRunnable

class BatteryReceiver : BroadcastReceiver() {
    /**
     * Session counts by class; they grow for the receiver's lifetime and go into every
     * ChargeTimesBean.
     */
    private var fastChargeCount = 0
    private var slowChargeCount = 0
    private var topUpCount = 0
    /**
     * Wall-clock start of the current charging stretch; 0 means none has started, and closing a
     * session resets it to 0.
     */
    private var chargeStartTime: Long = 0
    private var chargeRecorded = false
    private var isCharging = false
    /**
     * Set by the first FULL broadcast of a session, so later FULL broadcasts keep the first
     * lastType timestamp.
     */
    private var fullRecorded = false
    /**
     * Largest positive maxCapacity seen this session; a peak below 7,500,000 makes the session
     * slow, otherwise fast.
     */
    private var maxCurrent = 0
    /**
     * Wall-clock time of the first FULL broadcast this session, 0 if none.
     */
    private var lastType: Long = 0
    /**
     * Plug-state extra saved at the first CHARGING or first FULL broadcast; it ends up in
     * ChargeHistoryBean.endLevel.
     */
    private var lastType2 = -1
    private var startLevel = 0
    private var firstCharge = true
    /**
     * 0 slow, 1 fast, 2 top-up; keeps its previous value when a session lasts 1 s or less.
     */
    private var curChargeSpeed = 1
    /**
     * Starts at 1 and rises on each day change; recordLevel holds it at 3.
     */
    private var dayCounter = 1

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the receiver, so
     * periodicTask runs on that thread.
     */
    private val handler = Handler()
    /**
     * -1 until the first battery change; afterwards 2 while charging and 1 otherwise, stored as
     * each record's type.
     */
    private var pluggedType = -1

    /**
     * 10 × 60 × 1000 = 600,000 ms, ten minutes.
     */
    private val intervalMillis: Long = 10 * 60 * 1000L
    /**
     * Day of month of the last record, compared with today's to detect a day change.
     */
    private var dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private var level = 0

    /**
     * Reposts itself after each write, so rows keep coming every ten minutes without battery
     * broadcasts.
     */
    private val periodicTask = object : Runnable {
        override fun run() {
            val timestamp = System.currentTimeMillis()
            recordLevel(timestamp)
            handler.postDelayed(this, intervalMillis)
        }
    }

    var batteryManager: BatteryManager? = null

    /**
     * Writes one row with the current level and pluggedType, stamped with timestamp, or with
     * today's midnight on the first call after a day change.
     */
    private fun recordLevel(timestamp: Long) {
        val recordTime: Long
        val cal = Calendar.getInstance()

        // 跨天时先补记前一天最后一条记录
        if (dayOfMonth != cal.get(Calendar.DAY_OF_MONTH)) {

            val oldDay = dayOfMonth

            // Lenient Calendar turns HOUR_OF_DAY 24 into 00:00 of the next day, so oldDay 14 gives
            // 00:00 on the 15th, and that boundary row is tagged with day oldDay.
            val ins = Calendar.getInstance()
            ins.set(Calendar.DAY_OF_MONTH, oldDay)
            ins.set(Calendar.HOUR_OF_DAY, 24)
            ins.set(Calendar.MINUTE, 0)
            ins.set(Calendar.SECOND, 0)
            ins.set(Calendar.MILLISECOND, 0)

            val oldDayLast = BatteryUseRecord(level = level, type = pluggedType, day = oldDay)
            oldDayLast.time = ins.time.time
            // Inserts go through the single-thread pool, so rows land in submission order, off the
            // calling thread.
            ThreadUtils.getSinglePool().execute { DatabaseHolder.getDatabase().batteryUseDao().insert(oldDayLast) }

            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            recordTime = cal.time.time
            dayCounter++
        } else {
            recordTime = timestamp
        }

        // From the third day change on, dayCounter reaches 4, drops back to 3, and a
        // TaskRunnable(0) is queued between the boundary row and the current row.
        if (dayCounter > 3) {
            dayCounter--
            ThreadUtils.getSinglePool().execute(TaskRunnable(0))
        }
        val temp = BatteryUseRecord(level = level, type = pluggedType, day = dayOfMonth)
        temp.time = recordTime
        ThreadUtils.getSinglePool().execute { DatabaseHolder.getDatabase().batteryUseDao().insert(temp) }
    }

    private fun handleBatteryChanged(intent: Intent) {
        // Integer percent from two extras: first × 100 / second, so 37 and 50 give 74.
        level = (intent.extras!!.getInt(for__2.new__4(byteArrayOf(), byteArrayOf())) * 100) /
                intent.extras!!.getInt(for__2.new__4(byteArrayOf(), byteArrayOf()))

        val maxLevel = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0).toFloat()
        // Product of the average-current property and a float extra, truncated to Int; 0 when
        // batteryManager is null.
        val maxCapacity = ((batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE) ?: 0) * maxLevel).toInt()

        val status = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0)
        val plugState = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)

        // The shared statistics get the same reading before this receiver's own session logic
        // runs.
        recordBatteryState(level, status, plugState)

        when (status) {
            // Only the first CHARGING broadcast of a session sets the start time, start level and
            // plug state; later ones just raise maxCurrent.
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                isCharging = true
                if (chargeStartTime == 0L) {
                    chargeStartTime = System.currentTimeMillis()
                }
                chargeRecorded = false
                if (maxCapacity > 0 && maxCurrent < maxCapacity) {
                    maxCurrent = maxCapacity
                }
                if (firstCharge) {
                    startLevel = level
                    firstCharge = false
                    lastType2 = plugState
                }
            }
            // A discharging broadcast after charging closes the session: sessions over 1 s are
            // classed slow or fast by peak, and ending at 100 with FULL first reported over 5
            // minutes earlier also counts a top-up (full at 10:00, unplugged at 10:06).
            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                if (isCharging) {
                    val currentLevel = level
                    val nowTime = System.currentTimeMillis()

                    if (!chargeRecorded) {
                        val chargeHistory = ChargeHistoryBean(0)
                        val chargeDuration = nowTime - chargeStartTime

                        if (chargeStartTime != 0L) {
                            chargeHistory.time = chargeDuration
                        }

                        if (chargeDuration > 1000L) {
                            if (maxCurrent < 7500000) {
                                slowChargeCount++
                                curChargeSpeed = 0
                            } else {
                                fastChargeCount++
                                curChargeSpeed = 1
                            }
                        }

                        if (currentLevel == 100 && lastType != 0L) {
                            if (nowTime - lastType > 5 * 60 * 1000) {
                                topUpCount++
                                curChargeSpeed = 2
                            }
                        }

                        val chargeTimesBean = ChargeTimesBean(slowChargeCount, fastChargeCount, topUpCount)
                        // Fields get values other than their names suggest: speed class in
                        // startLevel, saved plug state in endLevel, starting level in duration,
                        // final level in status.
                        chargeHistory.startLevel = curChargeSpeed
                        chargeHistory.endLevel = lastType2
                        chargeHistory.duration = startLevel
                        chargeHistory.status = currentLevel

                        BatteryInfo.chargeTimes = chargeTimesBean
                        BatteryInfo.chargeHistory = chargeHistory

                        // BatteryInfo always gets the new beans, but SaveChargeTask is queued only
                        // when at least a minute has passed since BatteryInfo.lastSaveTime.
                        if (System.currentTimeMillis() - BatteryInfo.lastSaveTime >= TimeUnit.MINUTES.toMillis(1)) {
                            ThreadUtils.getSinglePool().submit(SaveChargeTask(7, chargeTimesBean, chargeHistory))
                        }

                        BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))

                        // Clears per-session state so the next CHARGING broadcast starts fresh;
                        // the three counters are kept.
                        maxCurrent = 0
                        lastType = 0
                        firstCharge = true
                        fullRecorded = false
                        chargeRecorded = true
                        chargeStartTime = 0
                    }
                    isCharging = false
                } else {
                    isCharging = false
                }
            }
            // FULL keeps the session open; only its first broadcast stamps lastType and the plug
            // state.
            BatteryManager.BATTERY_STATUS_FULL -> {
                isCharging = true
                chargeRecorded = false
                if (!fullRecorded) {
                    lastType = System.currentTimeMillis()
                    lastType2 = plugState
                    fullRecorded = true
                }
            }
        }

        try {
            intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0)
            // BatteryInfo.level is updated only when the action matches this string; any exception
            // in the block is dropped.
            if (for__2.new__4(byteArrayOf(), byteArrayOf()) == intent.action) {
                intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1) / 10
                BatteryInfo.level = level
            }
        } catch (e: Exception) {
        }

        // 充电中记为类型 2，否则为 1
        if (isCharging) {
            // While charging, only the first broadcast writes a row and restarts the timer; after
            // that, rows come from periodicTask alone, whereas every non-charging broadcast writes
            // a row and restarts the ten-minute timer.
            if (pluggedType == 2) return
            pluggedType = 2
        } else {
            pluggedType = 1
        }

        // Removing before posting leaves one pending periodicTask; the first row is written at
        // once.
        handler.removeCallbacks(periodicTask)
        val startTimestamp = System.currentTimeMillis()
        recordLevel(startTimestamp)
        handler.postDelayed(periodicTask, intervalMillis)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // BatteryManager is fetched once by service name; a null service throws
        // NullPointerException.
        if (batteryManager == null) {
            val mgr = context.getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf()))
            if (mgr == null) throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()))
            batteryManager = mgr as BatteryManager
        }

        when (intent.action) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                handleBatteryChanged(intent)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                val eventName = for__2.new__4(byteArrayOf(), byteArrayOf())
                // Any Throwable from the top-activity check counts as the splash not being on top.
                val splashOnTop = try {
                    ActivityUtils.getTopActivity() != null &&
                        ActivityUtils.getTopActivity() is SplashActivity
                } catch (e: Throwable) {
                    false
                }
                if (!splashOnTop) {
                    try {
                        val i = Intent()
                        i.setClass(context, ChargingActivity::class.java)
                        // A receiver's context is not an Activity, so the launch needs
                        // FLAG_ACTIVITY_NEW_TASK; a failed launch is ignored and the bus event is
                        // still posted.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(i)
                    } catch (e: Throwable) {
                    }
                }
                BusUtils.post(eventName)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                val eventName = for__2.new__4(byteArrayOf(), byteArrayOf())
                BusUtils.post(eventName)
            }
        }
    }

    companion object {
        @JvmField
        var instance: BatteryReceiver? = null

        /** Adds one battery reading to the shared charge and discharge statistics. */
        @JvmStatic
        fun recordBatteryState(level1: Int, status: Int, plugState: Int) {
            // Charging means plugState equals 1 and status is not 1.
            val charging = plugState == 1 && status != 1

            // 更新共享的充放电统计状态
            synchronized(AppHelper) {
                SystemClock.uptimeMillis()
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so sample times stay monotonic.
                val nowMs = SystemClock.elapsedRealtime()
                if (charging) AppHelper.mChargeStartLevel = level1
                AppHelper.mLevel = level1
                // A flip in the charging flag goes to onChargingChanged, and this reading adds no
                // sample.
                if (charging != AppHelper.mCharging) {
                    AppHelper.mStatus = status.toByte()
                    AppHelper.onChargingChanged(nowMs, AppHelper.mStatus, level1, charging)
                } else {
                    if (AppHelper.mStatus.toInt() != status) {
                        AppHelper.mStatus = status.toByte()
                    }
                    // Places the low 8 bits of the level at bits 40–47; level 80 gives 80 shl 40 =
                    // 87,960,930,222,080.
                    val packed = (level1 and 0xFF).toLong() shl 40
                    if (charging) {
                        // The skip flag drops one charging reading; otherwise a sample is added
                        // only if the level fell below the reference, with delta last minus
                        // current (last 60, now 58 gives 2).
                        if (AppHelper.mSkipChargeSample) {
                            AppHelper.mSkipChargeSample = false
                        } else if (AppHelper.mChargeLastLevel != level1 &&
                            AppHelper.mChargeRefLevel > level1
                        ) {
                            // addSample returns the new sample count, which is stored back.
                            AppHelper.mStartCount = AppHelper.addSample(
                                AppHelper.tmpLongs,
                                AppHelper.mStartCount,
                                AppHelper.mChargeSampleTime,
                                AppHelper.mChargeLastLevel - level1,
                                packed,
                                nowMs
                            )
                            AppHelper.mChargeLastLevel = level1
                            AppHelper.mChargeRefLevel = level1
                            AppHelper.mChargeSampleTime = nowMs
                        }
                    } else if (AppHelper.mDischargeLastLevel != level1 &&
                        AppHelper.mDischargeRefLevel < level1
                    ) {
                        AppHelper.mDischargeCount = AppHelper.addSample(
                            AppHelper.mDischargeSamples,
                            AppHelper.mDischargeCount,
                            AppHelper.mDischargeSampleTime,
                            level1 - AppHelper.mDischargeLastLevel,
                            packed,
                            nowMs
                        )
                        AppHelper.mDischargeLastLevel = level1
                        AppHelper.mDischargeRefLevel = level1
                        AppHelper.mDischargeSampleTime = nowMs
                    }
                }
            }
        }
    }
}
