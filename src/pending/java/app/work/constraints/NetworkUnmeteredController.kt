/*
 * Holds back work that needs an unmetered network whenever the network is down or metered.
 */
package app.work.constraints

import android.os.Build
import androidx.work.NetworkType
import app.work.model.SettingsStoreFactory
import app.work.state.NetworkState
import app.work.trackers.ConstraintTracker

/**
 * A constraint controller that tracks [NetworkState] for [NetworkType.UNMETERED] (and
 * [NetworkType.TEMPORARILY_UNMETERED] if the SDK version is above `API_29`).
 */
class NetworkUnmeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

  override fun isConstrained(value: NetworkState): Boolean {
    return !value.isConnected || value.isMetered
  }

  override fun isWorkSpecConstrained(workSpec: SettingsStoreFactory): Boolean {
    // Because && binds tighter than ||, UNMETERED work matches on every version, while
    // TEMPORARILY_UNMETERED work matches only from API 30 (Android 11); on older versions this
    // controller does not track it.
    return (
        workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            workSpec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED
        )
  }
}
