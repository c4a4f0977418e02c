/*
 * Click handler for a language list item: it shows a confirmation dialog in the adapter's context,
 * where cancelling only dismisses and confirming runs ApplyLanguageAction for the stored item.
 */
package app.norroria.cleaner.ui.settings

import android.view.View
import app.norroria.cleaner.R
import app.dialog.ConfirmDialog
import app.locale.LocaleKey

internal class ShowConfirmDialogAction(
    val host: LanguageActivity.LanguageAdapter,
    val item: LocaleKey
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // with makes that context the receiver for getString and for the dialog's first argument.
        with(host.context) {
            ConfirmDialog(
                this,
                getString(R.string.activate_confirmation),
                cancelText = getString(R.string.privacy_cancel),
                confirmText = getString(R.string.ok),
                onCancel = DismissDialogAction,
                onConfirm = ApplyLanguageAction(item)
            ).show()
        }
    }
}
