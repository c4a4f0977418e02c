/*
 * Runnable with two jobs chosen by kind: for 0 it adds a scanned category's size to the activity
 * and advances the scanning view; otherwise it hands a runnable and listener to a holder's
 * executor.
 */
package app.adapter

import app.executor.ExecutorCallbacks
import app.executor.ExecutorHolder
import app.media.JunkCategory
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.task.ExecutorTask

class ScanProgressRunnable(
    private val first: Any,
    private val second: Any,
    private val third: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        // The untyped fields are read differently per kind, so callers must pass arguments
        // matching the kind they choose.
        when(kind) {
            0 -> {
                val activity = first
                val category = second
                val scanningCategory = third
                // These casts throw if the arguments do not match kind 0, including a null third.
                activity as WhatsAppCleanActivity
                category as JunkCategory
                scanningCategory as JunkCategory
                activity.totalSize += category.totalSize
                // Each run raises the count by 8, so three completed categories move the progress
                // to 24 more than before.
                activity.filesProcessed += 8
                activity.binding.scanningView.setProgress(activity.filesProcessed)
                activity.binding.scanningView.setCurScanType(scanningCategory.label)
            }
            else -> {
                // For any other kind, first must be an ExecutorHolder, second a Runnable and third
                // a non-null SubmitListener, or the casts throw.
                val runnable = second
                (first as ExecutorHolder).executor.execute(ExecutorTask(14, runnable as Runnable, third as ExecutorCallbacks.SubmitListener))
            }
        }
    }
}
