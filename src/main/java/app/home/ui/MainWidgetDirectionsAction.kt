package app.home.ui

import app.norroria.cleaner.ui.appwidget.WidgetDirectionsActivity
import app.norroria.cleaner.ui.home.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import app.views.ActivityTransitions

internal class MainWidgetDirectionsAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        ActivityUtils.startActivity(WidgetDirectionsActivity::class.java)
        ActivityTransitions.forward(activity)
    }
}
