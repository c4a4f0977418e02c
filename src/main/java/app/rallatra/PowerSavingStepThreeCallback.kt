/*
 * Function0 callback that, when invoked, calls PowerSavingActivity.showModeDialog with its
 * activity and 3.
 */
package app.rallatra

import app.norroria.cleaner.ui.rallatra.PowerSavingActivity

class PowerSavingStepThreeCallback(private val activity: PowerSavingActivity) : Function0<Unit> {
    override fun invoke() {
        PowerSavingActivity.showModeDialog(activity, 3)
    }
}
