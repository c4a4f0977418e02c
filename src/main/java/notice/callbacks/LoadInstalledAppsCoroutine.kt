/*
 * Appends one AppItem per app returned by AppListHelper to the activity's apps list; it neither
 * clears the list nor skips duplicates.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import app.analytics.AppListHelper

internal fun loadInstalledApps(activity: MonitorNoticeAppActivity) {
    val cleanMode = AppListHelper.cleanMode
    val apps = AppListHelper.getInstalledApps(activity)
    for (preview in apps) {
        activity.apps.add(
            MonitorNoticeAppActivity.AppItem(preview.url!!, preview.title!!, preview.icon)
        )
    }
}
