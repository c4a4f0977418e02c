/*
 * Runs LargeFileScanner on the IO dispatcher inside a producer scope and sends rising progress
 * percentages into the channel, using activity.selectedPosition as the highest percent recorded so
 * far.
 */
package app.bigfile.list

import app.media.LargeFileScanner
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class ScanFlowCoroutine(private val activity: BigFileActivity) {
    suspend fun ProducerScope<Int>.scan() {

        // Emits the scan progress in percent; 100 is emitted but not stored as the last value
        val onProgress: (Number, Number) -> Unit = { current, total ->
            val percent = (current.toInt().toDouble() / total.toInt() * 100).toInt()
            if (percent > activity.selectedPosition) {
                // trySend does not suspend, so the scanner callback can call it; a failed send is
                // dropped. Example: current 3 of total 12 gives 25, which is sent only if it
                // exceeds the stored value.
                trySend(percent)
                if (percent != 100) activity.selectedPosition = percent
            }
        }

        withContext(Dispatchers.IO) {
            LargeFileScanner(activity, onProgress).scanFile()
        }

        // Keeps the producer open after scanning returns until the collector cancels or the
        // channel closes.
        awaitClose {
        }

    }
}
