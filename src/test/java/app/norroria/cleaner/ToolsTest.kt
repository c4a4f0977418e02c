/*
 * Robolectric tests for the home-screen widgets and the widget preview screen. The shadow
 * AppWidgetManager creates a widget from a provider class and a layout, which lets the provider
 * fill the views. The test then reads the text views and clicks the more action.
 */
package app.norroria.cleaner

import android.appwidget.AppWidgetManager
import android.widget.TextView
import app.norroria.cleaner.ui.appwidget.DesktopWidgetActivity
import app.norroria.cleaner.ui.appwidget.MainAppWidgetProvider
import app.norroria.cleaner.ui.appwidget.StorageWidgetProviders
import app.norroria.cleaner.ui.appwidget.WidgetDirectionsActivity
import app.norroria.cleaner.ui.guide.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Widgets are created through the shadow AppWidgetManager, and the activity each click starts is
 * read with nextStarted().
 */
class ToolsTest : AppTest() {

    /** The storage widget on the home screen shows used / total storage and opens the app. */
    @Test
    fun storageWidgetShowsUsedAndTotalStorageAndOpensTheApp() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Creating the widget has the provider fill the desktop widget layout. runFor(2) lets the
        // storage figures arrive.
        val id = widgets.createWidget(StorageWidgetProviders::class.java, R.layout.layout_desktop_widget)
        runFor(2)
        val view = widgets.getViewFor(id)
        // The total text starts with "/", so it reads as the second half of used/total.
        assertTrue(view.findViewById<TextView>(R.id.desktop_tv_total).text.startsWith("/"))
        assertTrue(view.findViewById<TextView>(R.id.desktop_tv_space_used_unit).text.isNotEmpty())
        view.findViewById<android.view.View>(R.id.more_action).performClick()
        assertEquals(SplashActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun mainWidgetProviderBuildsTheSameStorageWidget() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MainAppWidgetProvider::class.java, R.layout.layout_desktop_widget)
        // MainAppWidgetProvider fills the same layout the same way.
        assertTrue(widgets.getViewFor(id).findViewById<TextView>(R.id.desktop_tv_total).text.startsWith("/"))
    }

    @Test
    fun desktopWidgetPreviewLeadsToTheManualSteps() {
        val screen = Robolectric.buildActivity(DesktopWidgetActivity::class.java).setup().get()
        (screen.binding.provider as android.view.View).performClick()
        // Clicking the preview in DesktopWidgetActivity opens the screen with the manual steps.
        assertEquals(WidgetDirectionsActivity::class.java.name, nextStarted()?.component?.className)
    }
}
