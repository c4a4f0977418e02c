/*
 * Shows a full-screen charging status screen: it builds a ChargingStatusBinding by looking up
 * every child view by id, then keeps the remaining-time display current from a registered
 * broadcast receiver. Charger connect and disconnect events and notice add and delete events
 * arrive as BusUtils events on the main thread; they start or stop the Lottie animation and redraw
 * the notice card from the shared notices map. The start level is logged to EventLogger in
 * onCreate, and the session length and level change are logged in onDestroy. onCreate must run
 * first, since binding, the receiver and the bus registration all come from it, and onDestroy
 * undoes those registrations.
 */
package app.norroria.cleaner.ui.rallatra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.AppListHelper
import app.analytics.EventLogger
import app.analytics.FileQuery
import app.cleaner.scan.ClickRouter
import app.layout.binding.ChargingStatusBinding
import ads2.NativeAdViewBinding
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import ads.dialog.ClickHandler
import notice.callbacks.NavigationClickListener
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.internal.for__2
import app.util.IconHelper

class ChargingActivity : BaseActivity() {
    companion object {
        /**
         * Insertion-ordered and held in the companion, so every instance reads the same entries:
         * refreshNotices takes the last entry, and showNotice looks entries up by key.
         */
        @JvmField
        val notices = LinkedHashMap<Int, FileQuery>()
    }

    /**
     * Holds the last level extra read from the broadcast and stays 0 until one arrives;
     * onChargingConnected compares it to 100.
     */
    private var level = 0
    /**
     * Holds the level at session start, taken from AppListHelper.cleanMode or the BatteryManager
     * capacity, and is subtracted from level in the onDestroy log.
     */
    private var initialLevel = 0
    private var status = 0
    private var plugged = 0
    private var scale = 0
    private var voltage = 0
    /**
     * Starts true and is set by the connect and disconnect bus handlers.
     */
    private var connected = true

    private lateinit var binding: ChargingStatusBinding

    /**
     * Handles only an intent whose action equals the string from for__2.new__4. Missing extras
     * fall back to 1 for status, 0 for level, 1 for scale, -1 for plugged and -1 for voltage.
     * updateChargeTime is then run on the UI thread, because it changes view visibility.
     */
    private val chargingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (for__2.new__4(byteArrayOf(), byteArrayOf()) == intent.action) {
                status = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 1)
                level = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0)
                intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0)
                scale = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 1)
                plugged = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                voltage = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                ThreadUtils.runOnUiThread { updateChargeTime() }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent and set as the content view below; the root must be a
        // RelativeLayout or the cast at the end of the lookups throws.
        val rootView = layoutInflater.inflate(2131492904, null, false)

        // Every required child view must exist; a missing one aborts with its resource name
        fun missingView(parent: View, id: Int): Nothing {
            // Declared to return Nothing, so each elvis below yields a non-null view; the message
            // joins a fixed prefix with the id's resource name.
            val resourceName = parent.resources.getResourceName(id)
            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        val textView1 = ViewFinder.findChildViewById(2131296410, rootView) as TextView? ?: missingView(rootView, 2131296410)
        val textView2 = ViewFinder.findChildViewById(2131296411, rootView) as TextView? ?: missingView(rootView, 2131296411)
        val textView3 = ViewFinder.findChildViewById(2131296412, rootView) as TextView? ?: missingView(rootView, 2131296412)
        val textView4 = ViewFinder.findChildViewById(2131296413, rootView) as TextView? ?: missingView(rootView, 2131296413)
        val textView5 = ViewFinder.findChildViewById(2131296415, rootView) as TextView? ?: missingView(rootView, 2131296415)
        val animationView =
            ViewFinder.findChildViewById(2131296507, rootView) as LottieAnimationView? ?: missingView(rootView, 2131296507)
        // The next four children are searched inside cardRoot, not rootView, so they must sit
        // under that card.
        val cardRoot = ViewFinder.findChildViewById(2131296508, rootView) ?: missingView(rootView, 2131296508)
        val cardText1 = ViewFinder.findChildViewById(2131296478, cardRoot) as TextView? ?: missingView(cardRoot, 2131296478)
        val cardIcon = ViewFinder.findChildViewById(2131296732, cardRoot) as ImageView? ?: missingView(cardRoot, 2131296732)
        val cardText2 = ViewFinder.findChildViewById(2131297184, cardRoot) as TextView? ?: missingView(cardRoot, 2131297184)
        val cardLayout = ViewFinder.findChildViewById(2131297200, cardRoot) as LinearLayout? ?: missingView(cardRoot, 2131297200)
        // Throws ClassCastException if the card root is not a LinearLayout.
        val cardRootLayout = cardRoot as LinearLayout
        val cardBinding = NativeAdViewBinding(cardRootLayout, cardText1, cardIcon, cardText2, cardLayout, 5)
        val relativeLayout1 =
            ViewFinder.findChildViewById(2131296509, rootView) as RelativeLayout? ?: missingView(rootView, 2131296509)
        val imageView1 = ViewFinder.findChildViewById(2131296510, rootView) as ImageView? ?: missingView(rootView, 2131296510)
        val imageView2 = ViewFinder.findChildViewById(2131296534, rootView) as ImageView? ?: missingView(rootView, 2131296534)
        val relativeLayout2 =
            ViewFinder.findChildViewById(2131296668, rootView) as RelativeLayout? ?: missingView(rootView, 2131296668)
        val imageView3 = ViewFinder.findChildViewById(2131296693, rootView) as ImageView? ?: missingView(rootView, 2131296693)
        val imageView4 = ViewFinder.findChildViewById(2131296694, rootView) as ImageView? ?: missingView(rootView, 2131296694)
        val imageView5 = ViewFinder.findChildViewById(2131296695, rootView) as ImageView? ?: missingView(rootView, 2131296695)
        val textView6 = ViewFinder.findChildViewById(2131296874, rootView) as TextView? ?: missingView(rootView, 2131296874)
        val imageView6 = ViewFinder.findChildViewById(2131297066, rootView) as ImageView? ?: missingView(rootView, 2131297066)
        val imageView7 = ViewFinder.findChildViewById(2131297067, rootView) as ImageView? ?: missingView(rootView, 2131297067)
        val statusView1 =
            ViewFinder.findChildViewById(2131297068, rootView) as ChargingStatusView? ?: missingView(rootView, 2131297068)
        val statusView2 =
            ViewFinder.findChildViewById(2131297070, rootView) as ChargingStatusView? ?: missingView(rootView, 2131297070)
        val statusView3 =
            ViewFinder.findChildViewById(2131297073, rootView) as ChargingStatusView? ?: missingView(rootView, 2131297073)
        val textView7 = ViewFinder.findChildViewById(2131297128, rootView) as TextView? ?: missingView(rootView, 2131297128)
        val textView8 = ViewFinder.findChildViewById(2131297129, rootView) as TextView? ?: missingView(rootView, 2131297129)
        val textView9 = ViewFinder.findChildViewById(2131297130, rootView) as TextView? ?: missingView(rootView, 2131297130)
        val linearLayout =
            ViewFinder.findChildViewById(2131297143, rootView) as LinearLayout? ?: missingView(rootView, 2131297143)
        val plainView = ViewFinder.findChildViewById(2131297154, rootView) ?: missingView(rootView, 2131297154)
        // Looked up only to require that the view exists; the result is dropped.
        ViewFinder.findChildViewById(2131297168, rootView) as TextView? ?: missingView(rootView, 2131297168)
        val textView10 = ViewFinder.findChildViewById(2131297169, rootView) as TextView? ?: missingView(rootView, 2131297169)
        ViewFinder.findChildViewById(2131297200, rootView) as ImageView? ?: missingView(rootView, 2131297200)
        val imageView8 = ViewFinder.findChildViewById(2131297211, rootView) as ImageView? ?: missingView(rootView, 2131297211)
        val rootLayout = rootView as RelativeLayout
        // The constructor takes the views by position, so this order must match
        // ChargingStatusBinding's parameters.
        binding = ChargingStatusBinding(
            rootLayout, textView1, textView2, textView3, textView4, textView5, animationView, cardBinding,
            relativeLayout1, imageView1, imageView2, relativeLayout2, imageView3, imageView4, imageView5,
            textView6, imageView6, imageView7, statusView1, statusView2, statusView3, textView7, textView8,
            textView9, linearLayout, plainView, textView10, imageView8
        )
        for__2.new__4(byteArrayOf(), byteArrayOf())
        setContentView(rootLayout)

        // Reads binding, so it has to follow the assignment above.
        refreshNotices()

        val intentFilter = IntentFilter()
        intentFilter.addAction(
            for__2.new__4(
                byteArrayOf(), byteArrayOf()
            )
        )
        // Battery updates start only after this point; onDestroy unregisters the receiver.
        registerReceiver(chargingReceiver, intentFilter)
        binding.badgeView.setOnClickListener(ClickHandler(this, 19))
        binding.panel.setOnClickListener(ClickRouter(this, 16))
        // Subscribes the @BusUtils.Bus methods below; it is paired with unregister in onDestroy.
        BusUtils.register(this)

        // A stored positive cleanMode wins. Otherwise the capacity property is read and, when
        // positive, saved back so later instances reuse it. Example: cleanMode 0 and capacity 42
        // make both initialLevel and cleanMode 42. A null manager or a non-positive capacity
        // leaves the stored value.
        initialLevel = AppListHelper.cleanMode
        if (initialLevel <= 0) {
            val batteryManager =
                getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf())) as BatteryManager?
            val property = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
            if (property > 0) {
                initialLevel = property
                AppListHelper.cleanMode = initialLevel
            }
        }
        // Marks the start of the session that onDestroy times.
        startTime = System.currentTimeMillis()
        // Logs the current hour of day and the start level, both as strings.
        EventLogger.logWithDefaults(
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            params = mapOf(
                for__2.new__4(byteArrayOf(), byteArrayOf()) to TimeUtils.getNowDate().hours.toString(),
                for__2.new__4(byteArrayOf(), byteArrayOf()) to initialLevel.toString()
            )
        )
    }

    /**
     * With no notices, hides the count and the card. Otherwise it takes pageSize from the last
     * entry in insertion order and passes it to showNotice as a map key. For example, entries
     * added with pageSize 3 and then 8 give showNotice(8). A result of -1 leaves the views
     * unchanged.
     */
    fun refreshNotices() {
        if (notices.size == 0) {
            binding.summaryText.visibility = View.GONE
            binding.container.visibility = View.GONE
        } else {
            var i = -1
            for (entry in notices) {
                i = entry.value.pageSize
            }
            if (i != -1) {
                showNotice(i)
            }
        }
    }

    /**
     * Synchronized on the activity, because calls come both from refreshNotices and from the bus
     * handler. Returns without change when no entry has key i. The count appears only with two or
     * more notices, so three entries show "3", and only that case is logged.
     */
    @Synchronized
    fun showNotice(i: Int) {
        val notice = notices[i] ?: return
        if (notices.size > 1) {
            binding.summaryText.text = notices.size.toString()
            binding.summaryText.visibility = View.VISIBLE
            EventLogger.logWithDefaults(for__2.new__4(byteArrayOf(), byteArrayOf()))
        } else {
            binding.summaryText.visibility = View.GONE
        }
        // Each card field is cast to the view type passed into NativeAdViewBinding in onCreate, so
        // those casts must match that construction.
        IconHelper.loadResource(
            this,
            notice.sortOrder,
            (binding.chargingIcon.inner) as ImageView
        )
        (binding.chargingIcon.ref as TextView).text = notice.subtitle
        (binding.chargingIcon.anchor as TextView).text = notice.path
        // The listener carries the key, the notice and this activity.
        binding.container.setOnClickListener(NavigationClickListener(i, 1, notice, this))
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Empty and without a super call, so the back key does not close this screen.
     */
    override fun onBackPressed() {}

    private var startTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        stopAnimation(binding.animationView)
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the exception is swallowed so the log below still runs.
        try {
            unregisterReceiver(chargingReceiver)
        } catch (e: Exception) {
        }
        // Logs the hour, the session length in whole seconds, and level minus initialLevel.
        // Example: 90,500 ms with level 40 at start and 55 at the last broadcast gives "90" and
        // "15". Without any broadcast, level is 0 and the change is -initialLevel.
        EventLogger.logWithDefaults(
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            params = mapOf(
                for__2.new__4(byteArrayOf(), byteArrayOf()) to TimeUtils.getNowDate().hours.toString(),
                for__2.new__4(byteArrayOf(), byteArrayOf()) to ((System.currentTimeMillis() - startTime) / 1000).toString(),
                for__2.new__4(byteArrayOf(), byteArrayOf()) to (level - initialLevel).toString()
            )
        )
    }

    /**
     * Reads binding, so it may only be called after onCreate has assigned it.
     */
    override fun getToolbar(): View? {
        return binding.divider
    }

    /**
     * Marks the charger as disconnected, stops and hides the animation, and sets the footer
     * string.
     */
    @BusUtils.Bus(tag = "BUS_TAG_CHARGING_DISCONNECTED", threadMode = BusUtils.ThreadMode.MAIN)
    fun onChargingDisconnected() {
        connected = false
        stopAnimation(binding.animationView)
        binding.footerText.text = getString(R.string.string_charging_status_footer)
    }

    @BusUtils.Bus(tag = "BUS_TAG_CHARGING_CONNECTED", threadMode = BusUtils.ThreadMode.MAIN)
    fun onChargingConnected() {
        connected = true
        // Restarts the animation only below 100; with level 100 from the last broadcast, the
        // static icon stays.
        if (level < 100) {
            playAnimation(binding.animationView)
        }
    }

    @BusUtils.Bus(tag = "BUS_TAG_CHARGING_NEW_NOTICE", threadMode = BusUtils.ThreadMode.MAIN)
    fun onNewNoticeShowed(i: Int) {
        showNotice(i)
    }

    @BusUtils.Bus(tag = "BUS_TAG_NOTICE_DELETE", threadMode = BusUtils.ThreadMode.MAIN)
    fun onNoticeDelete() {
        refreshNotices()
    }

    fun playAnimation(animationView: LottieAnimationView) {
        // iconView is hidden on each call, even when the animation is already running;
        // stopAnimation reverses this, so the two views swap.
        binding.iconView.visibility = View.INVISIBLE
        // Only start it when it is not already running
        if (!animationView.isAnimating) {
            animationView.setVisibility(View.VISIBLE)
            animationView.playAnimation()
            animationView.setAlpha(1.0f)
        }
    }

    fun stopAnimation(animationView: LottieAnimationView) {
        // Cancels and hides the animation and shows iconView again; it is called on disconnect and
        // in onDestroy.
        animationView.cancelAnimation()
        animationView.clearAnimation()
        animationView.visibility = View.GONE
        binding.iconView.visibility = View.VISIBLE
    }

    fun resolveColor(i: Int): Int {
        // Uses the single-argument Resources.getColor, so no theme is applied.
        return resources.getColor(i)
    }

    // Shows the remaining charge time as hours and minutes, hiding parts that are not needed
    fun updateChargeTime() {
        // This local shadows the level field and holds the view to hide at the end, not a battery
        // level.
        var level: View? = null
        // computeChargeTimeRemaining exists only from API 28; on older versions this method
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val batteryManager =
                getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf())) as BatteryManager?
            val computeChargeTimeRemaining = batteryManager?.computeChargeTimeRemaining() ?: 0L
            if (computeChargeTimeRemaining > 0) {
                val strArr = arrayOfNulls<String>(2)
                // Example: 5,400,000 ms gives hours "1" and minutes (5,400,000 % 3,600,000) /
                // 60,000 = "30".
                val oneHandTime: String = (computeChargeTimeRemaining / 3600000).toString()
                strArr[0] = oneHandTime
                strArr[1] = ((computeChargeTimeRemaining % 3600000) / 60000).toString()
                binding.detailLayout.visibility = View.VISIBLE
                // When the hours string equals the string from for__2.new__4, title and
                // percentText are hidden.
                if (strArr[0] == for__2.new__4(byteArrayOf(), byteArrayOf())) {
                    binding.title.visibility = View.GONE
                    binding.percentText.visibility = View.GONE
                } else {
                    binding.title.visibility = View.VISIBLE
                    binding.percentText.visibility = View.VISIBLE
                    binding.title.text = strArr[0]
                }
                // When the minutes string matches the same kind of check, statusText is hidden and
                // timeText is picked for hiding below. Otherwise both are shown and the method
                // returns, so nothing else is hidden.
                if (strArr[1] == for__2.new__4(byteArrayOf(), byteArrayOf())) {
                    binding.statusText.visibility = View.GONE
                    level = binding.timeText
                } else {
                    binding.statusText.visibility = View.VISIBLE
                    binding.timeText.visibility = View.VISIBLE
                    binding.statusText.text = strArr[1]
                    return
                }
            } else {
                level = binding.detailLayout
            }
            // Both branches that reach here assign level, so the !! holds.
            level!!.visibility = View.GONE
        }
    }
}
