/*
 * Drives the big-file scan UI from progress values. Each value below 100 is shown on the
 * ScanningView after a short pause, and 100 starts the finish sequence. That sequence paces the
 * remaining steps, holds full progress briefly, then swaps the scanning view for a Lottie
 * animation whose listener is attached before it plays.
 */
package app.bigfile.list

import android.view.View
import kotlinx.coroutines.delay
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.widget.ScanningView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class ProgressCollector(
    val activity: BigFileActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateProgress(value)
    }

    suspend fun updateProgress(progress: Int) {
        // Every value waits 60 ms, and the next value is not handled until this call returns.
        delay(60L)

        if (progress == 100) {
            // Spread the remaining steps so the scan lasts at least six seconds
            val targetDuration = TimeUnit.SECONDS.toMillis(6)
            // activity.totalSize serves as the start time and selectedPosition as the current
            // progress. For example, 3000 ms elapsed and position 70 leave 3000 ms spread over 30
            // steps, one step every 100 ms.
            val elapsed = System.currentTimeMillis() - activity.totalSize
            val remainingTime = targetDuration - elapsed

            if (remainingTime > 0) {
                val remainingProgress = 100 - activity.selectedPosition
                val progressInterval = remainingTime / remainingProgress
                for (i in 1..remainingProgress) {
                    delay(progressInterval)
                    (activity.binding.third as ScanningView).setProgress(activity.selectedPosition + i)
                }
            }

            (activity.binding.third as ScanningView).setProgress(100)
            delay(500L)

            (activity.binding.third as ScanningView).stopScan()
            (activity.binding.third as ScanningView).setVisibility(View.GONE)
            (activity.binding.first as LottieAnimationView).setVisibility(View.VISIBLE)
            (activity.binding.first as LottieAnimationView).addAnimatorListener(
                AccessTaskHolder(activity)
            )
            (activity.binding.first as LottieAnimationView).playAnimation()
        } else {
            (activity.binding.third as ScanningView).setProgress(progress)
        }
    }
}
