/*
 * Click handler that calls onBoost only when at least one item is selected. With zero selected,
 * the click does nothing.
 */
package scanresult

import android.view.View
import app.norroria.cleaner.ui.widget.ScanResultView

internal class SelectionChangedAction(private val resultView: ScanResultView) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (resultView.selectedCount > 0) {
            resultView.onBoost?.invoke()
        }
    }
}
