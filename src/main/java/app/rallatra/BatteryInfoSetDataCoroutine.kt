/*
 * Counts the apps returned by AppListHelper.listRecentApps on the IO dispatcher, then back on the
 * caller's context shows that count through the R.string.ip format in the TextView behind
 * lottieView, only when it is positive.
 */
package app.rallatra

import android.view.View
import android.widget.TextView
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.AppListHelper

// 电池信息页异步数据加载（协程体）
suspend fun BatteryInfoSetDataCoroutine(activity: BatteryInfoActivity) {
    val size = withContext(Dispatchers.IO) { AppListHelper.listRecentApps(activity).size }
    if (size > 0) {
        (activity.binding.lottieView.selfReference as TextView).visibility = View.VISIBLE
        (activity.binding.lottieView.selfReference as TextView).text = activity.getString(R.string.ip, size)
    }
}
