package app.rallatra

import androidx.window.layout.if__2
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity

suspend fun ChargeHistoryActivity.closeChargeHistoryAfterDelay(delayTime:Long) {
    if__2.return__3(delayTime)
    this@closeChargeHistoryAfterDelay.finishWithBack()
}
