package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName

/** Asks the launcher to pin the app's desktop widget (API 26 and later; the callers check). */
object AppWidgetHelper {
    @JvmStatic
    fun requestPinWidget(manager: AppWidgetManager, provider: ComponentName) {
        manager.requestPinAppWidget(provider, null, null)
    }
}
