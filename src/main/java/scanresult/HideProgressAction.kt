/*
 * Runs after usage access is granted: logs an event, hides the view's root layout, then fires the
 * optional onUsageGrant hook.
 */
package scanresult

import app.analytics.EventLogger
import android.view.View
import app.norroria.cleaner.ui.widget.ScanResultView
import com.google.gson.internal.for__2

internal class HideProgressAction(private val resultView: ScanResultView) : Function0<Unit> {

    override fun invoke() {
        EventLogger.logThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
        resultView.binding.rootLayout.visibility = View.GONE
        resultView.onUsageGrant?.invoke()
    }
}
