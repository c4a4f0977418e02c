/*
 * Loads the user's apps into the activity's list on the IO dispatcher and, when usage access is
 * allowed, stamps entries with their last-used times. Then, back on the scope's own context, it
 * hides the frame and attaches a list adapter. Selection toggles from the adapter add entries to
 * or remove them from the activity's pending list without creating duplicates. Nothing runs when
 * the activity's scope is null.
 */
package app.norroria.cleaner.ui.appmanager

import android.app.usage.UsageStatsManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils

class LoadAppsLauncher(private val activity: AppMgrActivity) : () -> Unit {
    override fun invoke() {
        activity.scope?.launch {
            withContext(Dispatchers.IO) {
                activity.appList.addAll(AppListHelper.getUserApps(activity))
                // Usage stats are queried only when this check passes; otherwise entries keep
                // their existing updatedAt.
                if (AuthorityUtils.isOpAllowed(activity)) {
                    val usageStatsManager =
                        activity.getSystemService(
                            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                        ) as UsageStatsManager
                    val endTime = System.currentTimeMillis()
                    // A start of 0 with yearly buckets covers all recorded history up to now.
                    val startTime = 0L
                    val usageStatsMap = usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_YEARLY, startTime, endTime
                    )
                    try {
                        for (usageStats in usageStatsMap) {
                            // Matches a preview by comparing its title to the package name, and
                            // only the first match is updated. Stats without a match are skipped,
                            // and if a package has several buckets, the last one iterated wins.
                            activity.appList
                                .find { preview -> preview.title == usageStats.packageName }
                                ?.updatedAt = usageStats.lastTimeUsed
                        }
                    } catch (e: Throwable) {
                        // last-used times are optional; failures are ignored
                    }
                }
            }

            activity.binding.frame.visibility = View.GONE

            activity.appAdapter = AppMgrActivity.AppListAdapter(activity, activity.appList) { isSelect, preview ->
                if (isSelect) {
                    if (!activity.pendingApps.contains(preview)) {
                        activity.pendingApps.add(preview)
                    }
                } else {
                    if (activity.pendingApps.contains(preview)) {
                        activity.pendingApps.remove(preview)
                    }
                }
            }
            activity.binding.list.layoutManager = LinearLayoutManager(activity)
            activity.binding.list.adapter = activity.appAdapter
        }
    }
}
