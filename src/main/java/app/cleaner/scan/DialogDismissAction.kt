/*
 * Wraps a ScanStartLambda as a Dialog callback that ignores its dialog argument.
 */
package app.cleaner.scan

import android.app.Dialog
import kotlin.jvm.internal.Lambda

class DialogDismissAction(
    private val onDismiss: ScanStartLambda
) : Lambda<Unit>(1), (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        onDismiss.invoke()
    }

}
