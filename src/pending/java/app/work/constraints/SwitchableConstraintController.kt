/*
 * Serves two Boolean constraints by mode: mode 0 matches work that requires charging, and any
 * other mode matches work that requires device idle; in either mode, a false tracker value means
 * constrained.
 */
package app.work.constraints

import app.work.model.SettingsStoreFactory
import app.work.trackers.ConstraintTracker

class SwitchableConstraintController(
    tracker: ConstraintTracker<Boolean>,
    private val mode: Int
) : ConstraintController<Boolean>(tracker) {

    override fun isConstrained(value: Boolean): Boolean {
        return when (mode) {
            0 -> !value
            else -> !value
        }
    }

    override fun isWorkSpecConstrained(workSpec: SettingsStoreFactory): Boolean {
        return when (mode) {
            0 -> workSpec.constraints.requiresCharging
            else -> workSpec.constraints.requiresDeviceIdle
        }
    }
}
