/*
 * On each widget update, builds the widget views on the IO dispatcher and then applies them to all
 * the given widget ids on the main dispatcher. The event log call runs at once and does not wait
 * for the coroutine.
 */
package app.norroria.cleaner.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.google.gson.internal.for__2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageWidgetProviders : AppWidgetProvider() {
	override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
		super.onUpdate(context, appWidgetManager, appWidgetIds)
		// A new scope is made on each update and is not tied to any lifecycle.
		CoroutineScope(Dispatchers.Main).launch {
			val views = withContext(Dispatchers.IO) {
				app.appwidget.buildWidgetViews(context)
			}
			appWidgetManager.updateAppWidget(appWidgetIds, views)
		}
		app.analytics.EventLogger.logFor(for__2.new__4(byteArrayOf(), byteArrayOf()))
	}
}
