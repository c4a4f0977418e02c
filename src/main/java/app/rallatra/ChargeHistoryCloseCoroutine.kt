/*
 * Waits delayTime milliseconds, then closes the charge history screen with finishWithBack.
 */
package app.rallatra

import kotlinx.coroutines.delay
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity

suspend fun ChargeHistoryActivity.closeChargeHistoryAfterDelay(delayTime:Long) {
    delay(delayTime)
    this@closeChargeHistoryAfterDelay.finishWithBack()
}
