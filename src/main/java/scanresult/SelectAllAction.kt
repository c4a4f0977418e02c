/*
 * Turns every item on or off at once, keeps selectedCount in step, then redraws the summary and
 * the list.
 */
package scanresult

import app.norroria.cleaner.ui.widget.ScanResultView

internal class SelectAllAction(private val resultView: ScanResultView) : Function1<Boolean, Unit> {

    override fun invoke(enable: Boolean) {
        for (item in resultView.items) {
            item.enabled = enable
        }
        // The count is set directly, not recounted: with 12 items, checking gives 12 and
        // unchecking gives 0.
        resultView.selectedCount = if (enable) resultView.items.size else 0
        resultView.updateSummary()
        resultView.adapter?.notifyDataSetChanged()
    }
}
