/*
 * Shows a battery details screen whose view binding is built by hand from an inflated layout, and
 * keeps an estimated time figure up to date from battery broadcasts. The receiver copies the
 * intent's integer extras into the activity's fields. Then, holding the AppHelper lock, it updates
 * AppHelper's charging flag, level and status and appends level-change samples to its charge or
 * discharge arrays. Each broadcast then posts refreshChargeTime, which averages the stored charge
 * samples into AppHelper.mTimeout, scales it by the level and shows hours and minutes in the
 * progress layout's text views. onCreate must assign binding before registering the receiver and
 * before the first refresh, because refreshChargeTime reads it.
 */
package app.norroria.cleaner.ui.rallatra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.BatteryInfoItemView
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import app.layout.binding.BatteryInfoActivityBinding
import app.layout.binding.SignalProvider
import helper.AppHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.views.ViewFinder

/**
 * 用于显示电池电量详情的页面
 */
class BatteryInfoActivity : BaseActivity() {

    /**
     * Assigned once in onCreate; reading it earlier, from refreshChargeTime or getToolbar, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BatteryInfoActivityBinding

    private var level = 0 //电量百分比
    private var status = 0 //当前充电状态
    private var scale = 0 //满电百分比
    private var plugged = 0 //充电方式
    private var minLevel = 0
    private var maxLevel = 0

    companion object{
        /**
         * Default used for the level and plugged extras when the intent does not carry them.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Held in a field so the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val chargingReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Only intents whose action matches this string are handled; the filter's action in
            // onCreate is built by the same kind of call.
            if (for__2.new__4(byteArrayOf(), byteArrayOf()) == intent.action) {
                status = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), BatteryManager.BATTERY_STATUS_UNKNOWN)
                level = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), ZERO_VALUE)
                plugged = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), ZERO_VALUE)
                scale = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), BatteryManager.BATTERY_PLUGGED_AC)
                minLevel = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                maxLevel = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)

                // Read only to derive isCharging below; -1 when the extra is absent.
                val chargeState = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                val appHelper = AppHelper
                // Locks the AppHelper object so these reads and writes of its shared sample fields
                // do not interleave with other code that locks the same object.
                synchronized(appHelper) {
                    // True only when chargeState is exactly 1 and status is not 1: chargeState 1
                    // with status 2 gives true, chargeState 1 with status 1 gives false.
                    val isCharging = chargeState == 1 && status != 1
                    SystemClock.uptimeMillis()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Overwritten on every charging broadcast, not only when charging begins.
                    if (isCharging) {
                        appHelper.mChargeStartLevel = level
                    }
                    appHelper.mLevel = level
                    // On a change of charging state, no sample is recorded for this broadcast; the
                    // new status, level and time are handed to onChargingChanged instead.
                    if (isCharging != appHelper.mCharging) {
                        appHelper.mStatus = status.toByte()
                        appHelper.onChargingChanged(elapsedRealtime, appHelper.mStatus, level, isCharging)
                    } else {
                        if (appHelper.mStatus.toInt() != status) {
                            appHelper.mStatus = status.toByte()
                        }
                        // Keeps the low 8 bits of the level and moves them to bits 40 to 47, e.g.
                        // level 57 gives 57 × 2^40 = 62,672,162,783,232.
                        val levelBits = (level and 0xff).toLong() shl 40
                        // a sample is only recorded when the level has moved since the last one
                        if (isCharging) {
                            // A set skip flag consumes exactly one charging broadcast, clearing
                            // the flag without recording a sample.
                            if (appHelper.mSkipChargeSample) {
                                appHelper.mSkipChargeSample = false
                            } else {
                                val lastLevel = appHelper.mChargeLastLevel
                                // Needs a changed level and a reference level above it. Example:
                                // last 40, ref 45, level 42 records delta 40 − 42 = −2, then last
                                // and ref become 42.
                                if (lastLevel != level && appHelper.mChargeRefLevel > level) {
                                    // addSample receives the previous sample time and the current
                                    // elapsed time, and its return value becomes the new
                                    // charge-sample count.
                                    appHelper.mStartCount = appHelper.addSample(appHelper.tmpLongs, appHelper.mStartCount,
                                        appHelper.mChargeSampleTime, lastLevel - level, levelBits, elapsedRealtime)
                                    appHelper.mChargeLastLevel = level
                                    appHelper.mChargeRefLevel = level
                                    appHelper.mChargeSampleTime = elapsedRealtime
                                }
                            }
                        } else {
                            val lastLevel = appHelper.mDischargeLastLevel
                            // Mirror of the charging branch with the comparison reversed. Example:
                            // last 60, ref 55, level 58 records delta 58 − 60 = −2, then last and
                            // ref become 58.
                            if (lastLevel != level && appHelper.mDischargeRefLevel < level) {
                                appHelper.mDischargeCount = appHelper.addSample(appHelper.mDischargeSamples, appHelper.mDischargeCount,
                                    appHelper.mDischargeSampleTime, level - lastLevel, levelBits, elapsedRealtime)
                                appHelper.mDischargeLastLevel = level
                                appHelper.mDischargeRefLevel = level
                                appHelper.mDischargeSampleTime = elapsedRealtime
                            }
                        }
                    }
                }

                // refreshChargeTime writes to views, so it is posted to the UI thread after the
                // lock is released.
                ThreadUtils.runOnUiThread {
                    refreshChargeTime()
                }
            }
        }
    }

    //计算充电时长
    private fun refreshChargeTime() {
        // Averages the first mStartCount entries of tmpLongs into mTimeout, multiplies by mLevel
        // and writes hours and minutes into the progress layout.
        val appHelper = AppHelper
        var chargeTime: Long = 0
        val maxEntries = appHelper.mStartCount
        val durations = appHelper.tmpLongs

        // With no samples chargeTime stays 0. Each entry keeps only its low 40 bits, so bits 40
        // and up do not count; entries 1,200,000 and 1,800,000 average to 1,500,000.
        if (maxEntries > 0) {
            var totalDuration: Long = 0
            for (i in 0 until maxEntries) {
                totalDuration += durations[i] and 0xffffffffffL
            }
            chargeTime = totalDuration / maxEntries
        }
        appHelper.mTimeout = chargeTime

        // A non-positive average falls back to HISTORY_MAX_AGE_MS.
        if (chargeTime <= 0) {
            appHelper.mTimeout = AppHelper.HISTORY_MAX_AGE_MS
            // Seeding happens once while mInitialized is false. Index 0 is written, the array is
            // shifted right by one (System.arraycopy handles the overlap), then index 0 is written
            // again, so indices 0 and 1 both hold HISTORY_MAX_AGE_MS and the count rises by 2.
            if (!appHelper.mInitialized) {
                durations[0] = AppHelper.HISTORY_MAX_AGE_MS
                appHelper.mStartCount++
                System.arraycopy(durations, 0, durations, 1, durations.size - 1)
                durations[0] = AppHelper.HISTORY_MAX_AGE_MS
                appHelper.mStartCount++
                appHelper.mInitialized = true
            }
        }

        // The 1.0f factors turn the product into a Float before toLong, so large products lose low
        // digits. Example: mTimeout 90,000 and level 40 give 3,600,000 ms.
        val timeMillis = (appHelper.mTimeout * appHelper.mLevel * 1.0f * 1.0f).toLong()
        val time = arrayOfNulls<String>(2)
        // Whole hours by integer division: 3,600,000 ms gives "1".
        time[0] = (timeMillis / (1000 * 60 * 60)).toString() //时
        // Minutes left after whole hours: 3,600,000 ms gives "0", 5,400,000 ms gives "30".
        time[1] = (timeMillis % (1000 * 60 * 60) / (1000 * 60)).toString() //分

        // When the hour string equals this value, the hour text and its companion view are hidden;
        // otherwise both are shown and the hour text is set.
        if (time[0] == for__2.new__4(byteArrayOf(), byteArrayOf())){
            (binding.lottieView.requestProvider as TextView).visibility = View.GONE
            (binding.lottieView.serviceProvider as TextView).visibility = View.GONE
        }else{
            (binding.lottieView.requestProvider as TextView).visibility = View.VISIBLE
            (binding.lottieView.serviceProvider as TextView).visibility = View.VISIBLE
            (binding.lottieView.requestProvider as TextView).text = time[0]
        }

        // The same rule for minutes, using contextProvider and stringProvider.
        if (time[1] == for__2.new__4(byteArrayOf(), byteArrayOf())) {
            (binding.lottieView.contextProvider as TextView).visibility = View.GONE
            (binding.lottieView.stringProvider as TextView).visibility = View.GONE
        } else {
            (binding.lottieView.contextProvider as TextView).visibility = View.VISIBLE
            (binding.lottieView.stringProvider as TextView).visibility = View.VISIBLE
            (binding.lottieView.contextProvider as TextView).text = time[1]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so any use of it during the base class's onCreate
        // already sees true.
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to LinearLayout and set as the content
        // view.
        val view = layoutInflater.inflate(2131492899, null, false)
        // Each lookup throws NullPointerException naming the missing id's resource. A found view
        // of another type makes the nullable cast throw ClassCastException.
        val itemView1 = ViewFinder.findChildViewById(2131296414, view) as BatteryInfoItemView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296414))
        val itemView2 = ViewFinder.findChildViewById(2131296416, view) as BatteryInfoItemView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296416))
        val itemView3 = ViewFinder.findChildViewById(2131296417, view) as BatteryInfoItemView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296417))
        val lottieRoot = ViewFinder.findChildViewById(2131296423, view)
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296423))

        // children of the included progress layout report their missing id against that layout
        val textView1 = ViewFinder.findChildViewById(2131296400, lottieRoot) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296400))
        val textView2 = ViewFinder.findChildViewById(2131296410, lottieRoot) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296410))
        val textView3 = ViewFinder.findChildViewById(2131296411, lottieRoot) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296411))
        val textView4 = ViewFinder.findChildViewById(2131296412, lottieRoot) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296412))
        val textView5 = ViewFinder.findChildViewById(2131296413, lottieRoot) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296413))
        val textView6 = ViewFinder.findChildViewById(2131296421, lottieRoot) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296421))
        val progressBar = ViewFinder.findChildViewById(2131296424, lottieRoot) as ProgressBar?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131296424))
        val progressLayout = ViewFinder.findChildViewById(2131297200, lottieRoot) as LinearLayout?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + lottieRoot.resources.getResourceName(2131297200))
        // refreshChargeTime later casts this holder's fields back to TextView to set hours and
        // minutes.
        val lottieView = SignalProvider(lottieRoot as ConstraintLayout, textView1, textView2, textView3,
            textView4, textView5, textView6, progressBar, progressLayout)

        val textView = ViewFinder.findChildViewById(2131296469, view) as TextView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296469))
        val itemView4 = ViewFinder.findChildViewById(2131296563, view) as BatteryInfoItemView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296563))
        val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131297149))
        val itemView5 = ViewFinder.findChildViewById(2131297155, view) as BatteryInfoItemView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131297155))

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        val root = view as LinearLayout
        // Assigned before the receiver is registered and before the first refresh, both of which
        // reach binding.
        binding = BatteryInfoActivityBinding(root, itemView1, itemView2, itemView3, lottieView, textView,
            itemView4, toolbar, itemView5)
        setContentView(root)

        binding.toolbar.setNavigationOnClickListener {
            // Routes to the override below, which finishes the activity from a coroutine.
            onBackPressed()
        }

        binding.valueText.setOnClickListener {
            // Opens the system battery saver settings screen.
            val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
            startActivity(intent)
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // Stays registered until onDestroy; registered with no handler, so onReceive runs on the
        // main thread.
        registerReceiver(chargingReceiver, intentFilter)

        scope.launch {
            // Shows a figure from AppHelper's existing samples before any broadcast arrives.
            refreshChargeTime()
        }
    }

    override fun onBackPressed() {
        // Does not call super; finish runs in a coroutine on scope after delay(0L). If the first
        // launch throws, an identical launch is tried.
        try {
            scope.launch {
                delay(0L)
                finish()
            }
        } catch (e: Throwable) {
            scope.launch {
                delay(0L)
                finish()
            }
        }
    }

    /**
     * Valid only after onCreate has assigned binding.
     */
    override fun getToolbar() = binding.toolbar

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception, such as IllegalArgumentException for a receiver that is not
            // registered, is dropped so onDestroy finishes normally.
            unregisterReceiver(chargingReceiver)
        } catch (e: Exception) {
        }
    }
}
