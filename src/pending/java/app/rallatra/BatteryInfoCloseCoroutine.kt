package app.rallatra

import androidx.window.layout.if__2
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity

suspend fun BatteryInfoActivity.closeBatteryInfoAfterDelay(delayTime:Long) {
    if__2.return__3(delayTime)
    this@closeBatteryInfoAfterDelay.finishWithBack()
}
