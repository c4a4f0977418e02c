/*
 * Holds one clean task's display data and gives it value equality. equals and hashCode cover the
 * same five properties, so equal instances hash alike in sets and maps.
 */
package clean

import util.SmallHelpers
import app.norroria.cleaner.ui.base.EnumCleanTask
import com.google.gson.internal.for__2

class CleanTaskInfo(
    val task: EnumCleanTask, val title: String, val summary: String
) {
    // resource id of the task icon
    val iconResId = 2131165629

    val visible get() = true

    /**
     * Folds each property into a running value multiplied by 31, and Int overflow wraps. With task
     * hash 2, visible true and title "a" (hash 97), the steps give 62, then (62+1)*31 = 1953, then
     * (97+1953)*31 = 63550. hashStep and the summary hash are added after that.
     */
    override fun hashCode(): Int {
        val taskHash = task.hashCode() * 31
        val visibleHash = if (visible) 1 else 0
        val withVisible = (taskHash + visibleHash) * 31
        val withTitle = (title.hashCode() + withVisible) * 31
        val withIcon = SmallHelpers.hashStep(iconResId, withTitle, 31)
        return summary.hashCode() + withIcon
    }

    /**
     * visible and iconResId are the same for every instance, so task, title and summary decide the
     * outcome.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CleanTaskInfo) {
            return false
        }
        if (task != other.task) {
            return false
        }
        if (visible != other.visible) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (iconResId != other.iconResId) {
            return false
        }
        if (summary != other.summary) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return for__2.new__4(byteArrayOf(), byteArrayOf()) + task +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + visible +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + title +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + iconResId +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + summary + ")"
    }
}
