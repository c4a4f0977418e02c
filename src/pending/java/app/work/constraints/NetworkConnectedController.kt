/*
 * Marks work as constrained when it needs a connected network and the current network state does
 * not meet that need.
 */
package app.work.constraints

import android.os.Build
import androidx.work.NetworkType
import app.work.model.SettingsStoreFactory
import app.work.state.NetworkState
import app.work.trackers.ConstraintTracker

/**
 * A constraint controller that tracks [NetworkState] for [NetworkType.CONNECTED].
 */
class NetworkConnectedController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun isConstrained(value: NetworkState): Boolean {
        // From API 26 the network must be both connected and validated, so a connected but
        // unvalidated state still counts as constrained.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            !value.isConnected || !value.isValidated
        } else {
            !value.isConnected
        }
    }

    override fun isWorkSpecConstrained(workSpec: SettingsStoreFactory): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

}
