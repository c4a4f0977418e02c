/*
 * Waits delayTime milliseconds, then closes the battery info screen with finishWithBack.
 */
package app.rallatra

import kotlinx.coroutines.delay
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity

suspend fun BatteryInfoActivity.closeBatteryInfoAfterDelay(delayTime:Long) {
    delay(delayTime)
    this@closeBatteryInfoAfterDelay.finishWithBack()
}
