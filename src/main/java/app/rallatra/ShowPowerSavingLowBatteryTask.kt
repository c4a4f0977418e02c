/*
 * Deferred action that opens the power saving mode dialog with 1 for the given activity.
 */
package app.rallatra

import app.norroria.cleaner.ui.rallatra.PowerSavingActivity

class ShowPowerSavingLowBatteryTask(private val activity: PowerSavingActivity) : () -> Unit {
    override fun invoke() {
        PowerSavingActivity.showModeDialog(activity, 1)
    }
}
