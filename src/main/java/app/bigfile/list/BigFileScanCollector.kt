/*
 * Collects an Int progress flow into a ProgressCollector bound to the activity, suspending until
 * the flow completes.
 */
package app.bigfile.list

import app.norroria.cleaner.ui.bigfile.BigFileActivity
import kotlinx.coroutines.flow.Flow

class BigFileScanCollector(
    val progressFlow: Flow<Int>,
    val activity: BigFileActivity
) {

    suspend fun collectProgress() {
        progressFlow.collect(ProgressCollector(activity))
    }
}
