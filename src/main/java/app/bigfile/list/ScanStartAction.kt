/*
 * Starts the scanning view with no fixed end, then collects scan progress in the activity's scope
 * through BigFileScanCollector.
 */
package app.bigfile.list

import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.widget.ScanningView
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** Starts the big-file scan and follows its progress on the scanning view. */
class ScanStartAction(private val activity: BigFileActivity) : () -> Unit {
    override fun invoke() {
        activity.totalSize = System.currentTimeMillis()
        (activity.binding.third as ScanningView).startScan(-1)
        // callbackFlow is cold: scan() runs only when collectProgress starts collecting, and runs
        // again for each new collection.
        val progress = callbackFlow<Int> { with(ScanFlowCoroutine(activity)) { scan() } }
        // The collection is tied to activity.scope, so cancelling that scope stops both the
        // collection and the producer.
        activity.scope.launch {
            BigFileScanCollector(progress, activity).collectProgress()
        }
    }
}
