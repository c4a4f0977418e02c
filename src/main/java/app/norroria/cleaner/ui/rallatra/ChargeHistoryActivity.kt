/*
 * Shows charging statistics in a pager-based screen: it inflates a layout, binds its child views
 * by ID into ViewPagerBinding, loads charge counts and the latest charge record, then writes them
 * into the text views. Data comes from BatteryInfo first and, per field, from the MMKV cache when
 * that value is null. onCreate must run in this order: bind, load, refresh, then register on
 * BusUtils. A "BUS_TAG_UPDATE_CHARGE_HISTORY" event repeats the load-and-refresh pair until
 * onDestroy unregisters. The inner adapter serves the views in pageViews as pager pages.
 */
package app.norroria.cleaner.ui.rallatra

import app.views.ViewFinder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.layout.binding.ViewPagerBinding
import app.norroria.cleaner.bean.ChargeHistoryBean
import app.norroria.cleaner.bean.ChargeTimesBean
import app.norroria.cleaner.db.BatteryUseRecord
import app.norroria.cleaner.ui.base.BaseActivity
import app.storage.KeyValueStore
import battery.BatteryInfo
import app.rallatra.closeChargeHistoryAfterDelay
import app.rallatra.ChargeHistoryInitCoroutine
import app.cleaner.scan.ClickRouter
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import kotlinx.coroutines.launch
import androidx.viewpager.widget.PagerAdapter
import ui.clicks.ClickDispatcher

/**
 * 查看充电详情界面(分页ViewPager的形式查看)
 */
class ChargeHistoryActivity : BaseActivity() {
    /**
     * Assigned in onCreate; getToolbar and refreshUi read it, so calling either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewPagerBinding

    //分页视图
    val pageViews = ArrayList<View>()
    val records = ArrayList<BatteryUseRecord>()
    val batteryRecords = ArrayList<BatteryUseRecord>()
    val usageRecords = ArrayList<BatteryUseRecord>()
    //充电次数
    private var chargeTimes: ChargeTimesBean? = null
    //充电详情
    private var chargeHistory: ChargeHistoryBean? = null
    var pendingCount = 0
    var batteryLevel = 0
    var timeoutMillis = 0

    /**
     * Back does not call super; the screen closes only through closeChargeHistoryAfterDelay(0L),
     * and nothing happens when scope is null. If the first launch throws, the failure branch
     * launches the same call once more.
     */
    override fun onBackPressed() {
        kotlin.runCatching {
            scope?.launch {
                closeChargeHistoryAfterDelay(0L)
            }
        }.onFailure {
            scope?.launch {
                closeChargeHistoryAfterDelay(0L)
            }
        }
    }

    /**
     * Only valid once onCreate has assigned binding.
     */
    override fun getToolbar() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached, then attached later by setContentView.
        val view = this.layoutInflater.inflate(2131492903, null, false)
        //按ID查找子视图，缺失时抛出异常
        var id = 2131296501
        // Each lookup returns null from the block at the first missing view; the elvis then throws
        // with that view's resource name, so a partial binding is never built.
        val newBinding = run bind@{
            val view1 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296502
            val view2 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296503
            val view3 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296504
            val view4 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296505
            val view5 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296506
            val view6 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296570
            val view7 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296572
            val view8 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
            id = 2131296573
            val view9 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
            id = 2131296813
            val view10 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131296897
            val view11 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = 2131297149
            val toolbarView = ViewFinder.findChildViewById(id, view) as Toolbar? ?: return@bind null
            id = 2131297272
            val pager = ViewFinder.findChildViewById(id, view) as ViewPager? ?: return@bind null
            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root is another type.
            ViewPagerBinding(
                view as LinearLayout, view1, view2, view3, view4, view5, view6, view7,
                view8, view9, view10, view11, toolbarView, pager
            )
        } ?: throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
        binding = newBinding
        setContentView(view)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 15))
        // Must precede refreshUi, which reads chargeTimes and chargeHistory.
        loadChargeData()
        binding.footerText.setOnClickListener(ClickRouter(this, 15))
        refreshUi()
        // Registered after the first refresh, so update events can only arrive once the screen has
        // been filled.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * MAIN thread mode lets the handler write to views directly.
     */
    @BusUtils.Bus(tag = "BUS_TAG_UPDATE_CHARGE_HISTORY", threadMode = BusUtils.ThreadMode.MAIN)
    fun onHistoryUpdate() {
        loadChargeData()
        refreshUi()
    }

    //读取充电统计，缺失时从缓存恢复
    private fun loadChargeData() {
        // BatteryInfo values win; the cache is read separately for each field only when its value
        // is null. If mmkv is null too, the field stays null and refreshUi shows fallbacks.
        chargeTimes = BatteryInfo.chargeTimes
        chargeHistory = BatteryInfo.chargeHistory
        if (chargeTimes == null) {
            chargeTimes = KeyValueStore.mmkv?.decodeParcelable(
                for__2.new__4(byteArrayOf(-112, -63, -44, -79, -40, -89, -110), byteArrayOf(80, 92, 120, 11, 72, 51, 55, 77)),
                ChargeTimesBean::class.java
            )
        }
        if (chargeHistory == null) {
            chargeHistory = KeyValueStore.mmkv?.decodeParcelable(for__2.new__4(byteArrayOf(88, 45, 40), byteArrayOf(80, 119, 56, -29, 30, 69, 34, 107)), ChargeHistoryBean::class.java)
        }
    }

    //页面适配器
    inner class ChargeHistoryPagerAdapter : PagerAdapter() {
        /**
         * Page count follows pageViews, so the list must not change without notifying the adapter.
         */
        override fun getCount(): Int {
            return pageViews.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity check works because instantiateItem returns the page view itself as its
            // key.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pageViews[position])
            return pageViews[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes by position from pageViews, so that list must still hold the same view at
            // that index.
            container.removeView(pageViews[position])
        }
    }

    private fun refreshUi() {
        //展示充电统计的充电次数/充满次数
        binding.authorView.text = (chargeTimes?.chargeCount ?: 0).toString()
        binding.dateView.text = (chargeTimes?.fullCount ?: 0).toString()
        binding.footerLabel.text = (chargeTimes?.totalCount ?: 0).toString()
        // startLevel 0, 1 and 2 pick a string resource, any other value shows an empty string; a
        // null record shows a fixed fallback string.
        binding.tagView.text = if (chargeHistory != null) {
            when (chargeHistory?.startLevel) {
                0 -> {
                    getString(2131755488)
                }

                1 -> {
                    getString(2131755327)
                }

                2 -> {
                    getString(2131755517)
                }

                else -> {
                    ""
                }
            }
        } else {
            for__2.new__4(byteArrayOf(2, 42), byteArrayOf(80, 112, -115, 19, -83, 81, -27, -27))
        }
        binding.titleView.text = if (chargeHistory != null) {
            val time = arrayOf("", "", "")
            // Duration in milliseconds. Example: 5,400,000 gives hours 5,400,000/3,600,000 = 1 and
            // minutes 1,800,000/60,000 = 30. time[2] is total seconds (5,400) for any value below
            // 216,000,000,000.
            val charge = chargeHistory!!.time
            time[0] = (charge / 3600000).toString()
            time[1] = ((charge % 3600000) / 60000).toString()
            time[2] = ((charge % 216000000000L) / 1000).toString()
            ((if (time[0] != for__2.new__4(byteArrayOf(112, 81), byteArrayOf(21, 60, 3, 100, 64, -7, -7, -75))) time[0] + getString(
                    2131755358
                ) else "") + (if (time[1] != for__2.new__4(byteArrayOf(-51, 37), byteArrayOf(10, 29, 50, -15, 47, -10, 94, 27))) time[1] + getString(
                    2131755432
                ) else "")).ifEmpty {
                // Each part gets its unit string only when it differs from its comparison string.
                // Seconds are used only when the hour and minute parts are both empty.
                val second = if (time[2] != for__2.new__4(byteArrayOf(69, -17), byteArrayOf(60, -82, 117, 8, 72, -37, -85, 126))) time[2] + getString(
                    2131755573
                ) else ""
                second.ifEmpty { for__2.new__4(byteArrayOf(), byteArrayOf()) }
            }
        } else {
            for__2.new__4(byteArrayOf(-116, -46), byteArrayOf(-7, -51, 62, 114, -83, 29, 83, 3))
        }
        //完成状态总结语
        binding.commentView.text = if (chargeHistory != null) {
            // endLevel values 1, 2 and 4 each have their own branch; every other value falls to
            // else.
            when (chargeHistory!!.endLevel) {
                1 -> {
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                }

                2 -> {
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                }

                4 -> {
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                }

                else -> {
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            for__2.new__4(byteArrayOf(-125, -93), byteArrayOf(-107, 55, 78, -21, 53, 112, -53, 85))
        }
        // Built as status, a separator string, duration, then '%'; a null record shows a fallback
        // string.
        binding.summaryView.text = chargeHistory?.let {
            (StringBuilder().append(it.status)
                    .append(for__2.new__4(byteArrayOf(60, -64), byteArrayOf(47, 84, 122, 121, -123, 30, -4, -23)))).append(it.duration).append('%').toString()
        } ?: for__2.new__4(byteArrayOf(-126), byteArrayOf(81, 25, -94, 88, -44, -82, 75, -46))
        // Launched on every refresh, so each bus update starts another ChargeHistoryInitCoroutine;
        // with a null scope nothing is launched.
        scope?.launch {
            ChargeHistoryInitCoroutine(this@ChargeHistoryActivity)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
