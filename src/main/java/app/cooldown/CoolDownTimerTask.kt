package app.cooldown

import app.analytics.BatteryTempReader
import app.norroria.cleaner.ui.cpucooler.CpuCoolDownActivity
import java.util.TimerTask

/** Re-reads the temperature on the cool-down screen's timer, so the "still hot" checks see the current value. */
class CoolDownTimerTask(private val activity: CpuCoolDownActivity) : TimerTask() {
    override fun run() {
        BatteryTempReader.startListening()
    }
}
