/*
 * Suspending setup: shows the dialog, loads installed apps on the IO dispatcher, dismisses it,
 * then observes monitored apps.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import dao.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import observers.CallbackDispatcher

internal suspend fun observeLiveData(
    activity: MonitorNoticeAppActivity
) {
    activity.dialog?.dismiss()
    activity.dialog?.show()
    withContext(Dispatchers.IO) {
        loadInstalledApps(activity)
    }
    activity.dialog?.dismiss()
    val settings = AppSettings
    // Observation starts only after the apps list is filled.
    settings.monitoredApps
        .observe(activity, CallbackDispatcher(activity, 3))
}
