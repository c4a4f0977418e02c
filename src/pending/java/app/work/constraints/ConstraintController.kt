package app.work.constraints

import app.work.model.SettingsStoreFactory
import app.work.state.ConstraintObserver
import app.work.trackers.ConstraintTracker
import java.util.ArrayList

abstract class ConstraintController<@JvmSuppressWildcards T>(
  private val tracker: ConstraintTracker<T>
) : ConstraintObserver<T> {

  /**
   * Internal list of workSpecs that should be tracked with this controller.
   */
  private val matchingWorkSpecs = ArrayList<SettingsStoreFactory>()

  /**
   * Internal list of matching workSpec Ids.
   */
  private val matchingIds = ArrayList<String>()

  // Current value of the constraint. Can be null.
  var value: T? = null

  /**
   * Listener, that informs its members of changes in [matchingWorkSpecs].
   */
  var listener: ConstraintListener? = null

  /**
   * Updates [listener] with all workSpecs that are marked as matching.
   *
   * A workSpec is a member of matching if and only if [isWorkSpecConstrained] returns true for it.
   *
   * @param workSpecs The current set of [SettingsStoreFactory] that this tracker is responsible for.
   * @see isWorkSpecConstrained
   */
  fun replaceWorkSpecs(workSpecs: Iterable<SettingsStoreFactory>) {
    matchingWorkSpecs.clear()
    matchingIds.clear()
    for (workSpec in workSpecs) {
      if (isWorkSpecConstrained(workSpec)) {
        matchingWorkSpecs.add(workSpec)
      }
    }
    for (workSpec in matchingWorkSpecs) {
      matchingIds.add(workSpec.id)
    }
    if (matchingWorkSpecs.isEmpty()) {
      tracker.removeListener(this)
    } else {
      synchronized(tracker.lock) {
        if (tracker.listeners.add(this)) {
          // The first listener reads the initial state and starts tracking.
          if (tracker.listeners.size == 1) {
            tracker.state = tracker.readSystemState()
            tracker.startTracking()
          }

          onConstraintChanged(tracker.state)
        }
      }
    }

    notifyListener(listener, value)
  }

  override fun onConstraintChanged(newValue: T?) {
    value = newValue
    notifyListener(listener, value)
  }

  /**
   * Notifies the given [ConstraintListener] with all workSpecs matching constraints.
   *
   * @see isConstrained
   *
   * @param listener [ConstraintListener] to notify based on [ConstraintTracker] state.
   */
  private fun notifyListener(listener: ConstraintListener?, value: T?) {
    if (matchingWorkSpecs.isEmpty() || listener == null) {
      return
    }

    if (value == null || isConstrained(value)) {
      listener.onConstraintsNotMet(matchingWorkSpecs)
    } else {
      listener.onConstraintsMet(matchingWorkSpecs)
    }
  }

  /**
   * @param value The current [ConstraintTracker] value
   *
   * @return `true` If a controller with the current [ConstraintTracker] value is constrained
   */
  abstract fun isConstrained(value: T): Boolean

  /**
   * @param workSpec The current [SettingsStoreFactory] that this tracker is responsible for.
   * @return `true` when [SettingsStoreFactory] contains an actionable constraint to address.
   */
  abstract fun isWorkSpecConstrained(workSpec: SettingsStoreFactory): Boolean

  /**
   * Interface for notifying the consumer of changes in [SettingsStoreFactory]s.
   */
  interface ConstraintListener {
    /**
     * Called with a list of [SettingsStoreFactory] that have had all of their constraints met.
     */
    fun onConstraintsMet(workSpecs: ArrayList<SettingsStoreFactory>)

    /**
     * Called with a list of [SettingsStoreFactory] that have had at least one constraint
     * failed.
     */
    fun onConstraintsNotMet(workSpecs: ArrayList<SettingsStoreFactory>)
  }
}
