/*
 * A no-argument callback, bound to a DesktopWidgetActivity, that starts WidgetDirectionsActivity
 * and then runs the forward transition on that bound activity.
 */
package app.appwidget

import app.norroria.cleaner.ui.appwidget.DesktopWidgetActivity
import app.norroria.cleaner.ui.appwidget.WidgetDirectionsActivity
import com.blankj.utilcode.util.ActivityUtils
import app.views.ActivityTransitions

internal class DirectionsLambda(private val activity: DesktopWidgetActivity) :
    Function0<Unit> {
    override fun invoke() {
        ActivityUtils.startActivity(WidgetDirectionsActivity::class.java)
        ActivityTransitions.forward(activity)
    }
}
