/*
 * Click handler that asks for usage access and, once access is granted, runs HideProgressAction on
 * the same result view.
 */
package scanresult

import app.analytics.AuthorityUtils
import android.view.View
import app.norroria.cleaner.ui.widget.ScanResultView

internal class ConfirmClearAction(private val resultView: ScanResultView) : Function1<View, Unit> {

    override fun invoke(view: View) {
        AuthorityUtils.requestUsageAuthority(resultView.context, HideProgressAction(resultView))
    }

}
