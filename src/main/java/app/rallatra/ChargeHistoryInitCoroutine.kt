/*
 * Loads battery records for three days and builds the three-page charge history pager.
 * Day-of-month keys are computed first. Each day's records are then queried on the IO dispatcher
 * into the activity's lists. Back on the caller's context, each list either fills an inflated
 * chart page or shows that page's empty view, and the pager opens on today.
 */
package app.rallatra

import android.view.View
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.norroria.cleaner.ui.widget.DrawLineChart
import ads.dialog.ClickDispatcher
import ads.dialog.ClickHandler
import dao.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

// 充电曲线页初始化（协程体）
suspend fun ChargeHistoryInitCoroutine(activity: ChargeHistoryActivity) {
    // 记录今天、昨天、前天的日期（月中日）
    val calendar = Calendar.getInstance()
    // timeoutMillis gets today's day of month, batteryLevel yesterday's and pendingCount the day
    // before; add rolls across months, so on March 1 of a non-leap year these are 1, 28 and 27.
    activity.timeoutMillis = calendar[Calendar.DAY_OF_MONTH]
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    activity.batteryLevel = calendar[Calendar.DAY_OF_MONTH]
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    activity.pendingCount = calendar[Calendar.DAY_OF_MONTH]
    withContext(Dispatchers.IO) {
        val dao = DatabaseHolder.getDatabase().batteryUseDao()
        // Two days ago goes into records, yesterday into batteryRecords and today into
        // usageRecords, matching page order 0, 1, 2.
        val decodeMaxCount = dao.queryByType(activity.pendingCount)
        if (!decodeMaxCount.isEmpty()) activity.records.addAll(decodeMaxCount)
        val batteryRecords = DatabaseHolder.getDatabase().batteryUseDao().queryByType(activity.batteryLevel)
        if (!batteryRecords.isEmpty()) activity.batteryRecords.addAll(batteryRecords)
        val usageRecords = DatabaseHolder.getDatabase().batteryUseDao().queryByType(activity.timeoutMillis)
        if (!usageRecords.isEmpty()) activity.usageRecords.addAll(usageRecords)
    }
    // Cleared first so that after the three adds below the pager sees only these pages.
    activity.pageViews.clear()
    // The same layout is inflated three times so each page has its own ux chart and ea empty-state
    // view.
    val chargingHistoryActivity: View = activity.layoutInflater.inflate(R.layout.ga, null)
    val batteryView: View = activity.layoutInflater.inflate(R.layout.ga, null)
    val usageActivity: View = activity.layoutInflater.inflate(R.layout.ga, null)
    val chargingHistoryView = chargingHistoryActivity.findViewById<DrawLineChart>(R.id.ux)
    val batteryedView = batteryView.findViewById<DrawLineChart>(R.id.ux)
    val usageView = usageActivity.findViewById<DrawLineChart>(R.id.ux)
    // An empty list hides the chart and shows ea; otherwise the chart gets the records and
    // invalidate forces a redraw.
    if (activity.records.isEmpty()) {
        chargingHistoryView.visibility = View.GONE
        chargingHistoryActivity.findViewById<View>(R.id.ea).visibility = View.VISIBLE
    } else {
        chargingHistoryView.visibility = View.VISIBLE
        chargingHistoryActivity.findViewById<View>(R.id.ea).visibility = View.GONE
        chargingHistoryView.loadRecords(activity.records)
        chargingHistoryView.invalidate()
    }
    if (activity.batteryRecords.isEmpty()) {
        batteryedView.visibility = View.GONE
        batteryView.findViewById<View>(R.id.ea).visibility = View.VISIBLE
    } else {
        batteryedView.visibility = View.VISIBLE
        batteryView.findViewById<View>(R.id.ea).visibility = View.GONE
        batteryedView.loadRecords(activity.batteryRecords)
        batteryedView.invalidate()
    }
    if (activity.usageRecords.isEmpty()) {
        usageView.visibility = View.GONE
        usageActivity.findViewById<View>(R.id.ea).visibility = View.VISIBLE
    } else {
        usageView.visibility = View.VISIBLE
        usageActivity.findViewById<View>(R.id.ea).visibility = View.GONE
        usageView.loadRecords(activity.usageRecords)
        usageView.invalidate()
    }
    // Add order fixes the page index (0 two days ago, 2 today), which the listener's day - 2 +
    // position formula depends on.
    activity.pageViews.add(chargingHistoryActivity)
    activity.pageViews.add(batteryView)
    activity.pageViews.add(usageActivity)
    activity.binding.pager.adapter = activity.ChargeHistoryPagerAdapter()
    // A limit of 2 keeps all three pages alive from any position.
    activity.binding.pager.offscreenPageLimit = 2
    activity.binding.pager.addOnPageChangeListener(ChargeHistoryPageChangeListener(activity))
    // The listener is registered first, so moving from page 0 to 2 runs its onPageSelected and
    // sets the buttons and date for today.
    activity.binding.pager.currentItem = 2
    activity.binding.bannerImage.setOnClickListener(ClickDispatcher(activity, 15))
    activity.binding.avatarImage.setOnClickListener(ClickHandler(activity, 18))
}
