package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import dao.AppSettings
import g9.a_2
import kotlinx.coroutines.withContext
import observers.CallbackDispatcher

internal suspend fun observeLiveData(
    activity: MonitorNoticeAppActivity
) {
    activity.dialog?.dismiss()
    activity.dialog?.show()
    withContext(a_2.if__4) {
        loadInstalledApps(activity)
    }
    activity.dialog?.dismiss()
    val settings = AppSettings.instance
    settings.flow().liveData()
        .observe(activity, CallbackDispatcher(activity, 3))
}
