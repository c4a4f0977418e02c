/*
 * Keeps JunkGroups in a shared map keyed by task id.
 */
package app.media

import app.model.ItemGroup
import app.model.JunkGroup

object TaskRegistry {
    @JvmField
    val tasks = HashMap<Int, JunkGroup>()

    fun removeTask(taskId: Int, wx: ItemGroup) {
        val tk = tasks[taskId]
        tk?.apply {
            if (this.items.contains(wx)) {
                this.items.remove(wx)
                // A group of 500 that loses an item of 120 keeps 380; an unknown id or an absent
                // item changes nothing.
                this.totalLength -= wx.totalLength
            }
        }
    }

    fun getTasks(): MutableCollection<JunkGroup> {
        return tasks.values
    }
}
