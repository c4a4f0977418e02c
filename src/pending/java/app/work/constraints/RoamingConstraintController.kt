/*
 * Holds back work that requires battery-not-low whenever the battery-not-low tracker reports
 * false.
 */
package app.work.constraints

import app.work.model.SettingsStoreFactory
import app.work.trackers.BatteryNotLowTracker

class RoamingConstraintController(
    tracker: BatteryNotLowTracker
) : ConstraintController<Boolean>(tracker) {
    /**
     * The base class treats a null value as constrained before this is called.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }

    override fun isWorkSpecConstrained(workSpec: SettingsStoreFactory): Boolean {
        return workSpec.constraints.requiresBatteryNotLow
    }
}
