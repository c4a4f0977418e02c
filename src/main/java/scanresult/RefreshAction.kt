/*
 * Callback that only recalculates the result view's summary.
 */
package scanresult

import app.norroria.cleaner.ui.widget.ScanResultView

internal class RefreshAction(private val resultView: ScanResultView) : Function0<Unit> {

    override fun invoke() {
        resultView.updateSummary()
    }
}
