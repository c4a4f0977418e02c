/*
 * Maps flat RecyclerView positions onto group and child indexes. The expandedStates map is the
 * only record of which groups are open, and a group missing from it counts as collapsed.
 * Subclasses supply counts, view types, holders and binding. Every position lookup walks the
 * groups from the start, so each costs time linear in the group count. Expanding a group records
 * it and announces the inserted child rows.
 */
package app.expandable

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over groups and their children; a group shows its children while it
 * is expanded. Adapter positions run group row, its children, next group row, and so on.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.Holder> : RecyclerView.Adapter<VH>() {

    open class Holder(view: View) : RecyclerView.ViewHolder(view)

    val expandedStates = SparseBooleanArray()

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun getGroupViewType(): Int

    abstract fun getChildViewType(): Int

    abstract fun createGroupViewHolder(parent: RecyclerView): VH

    abstract fun createChildViewHolder(parent: RecyclerView): VH

    abstract fun bindGroupView(holder: VH, groupPosition: Int)

    abstract fun bindChildView(holder: VH, groupPosition: Int, childPosition: Int)

    open fun isExpanded(groupPosition: Int): Boolean = expandedStates.get(groupPosition)

    private fun shownChildCount(groupPosition: Int): Int =
        if (isExpanded(groupPosition)) getChildCount(groupPosition) else 0

    /** Adapter position of the row of group [groupPosition]. */
    fun getGroupPosition(groupPosition: Int): Int {
        // Sums one row per earlier group plus its shown children; e.g. with group 0 open over 2
        // children and group 1 closed over 3, group 2 starts at 3 + 1 = 4.
        var position = 0
        for (group in 0 until groupPosition) {
            position += 1 + shownChildCount(group)
        }
        return position
    }

    /** Index of the group that the adapter position [position] belongs to. */
    fun getGroupIndex(position: Int): Int {
        // start is the group's row and end its last shown child. In the same example, position 4
        // fails against 0..2 and 3..3 and matches group 2's 4..5. Positions past the last row give
        // -1.
        var start = 0
        for (group in 0 until getGroupCount()) {
            val end = start + shownChildCount(group)
            if (position <= end) return group
            start = end + 1
        }
        return -1
    }

    fun isGroupItem(position: Int): Boolean {
        val group = getGroupIndex(position)
        return group >= 0 && getGroupPosition(group) == position
    }

    fun expandGroup(groupPosition: Int) {
        if (isExpanded(groupPosition)) return
        expandedStates.append(groupPosition, true)
        // Children go right after the group row; the state is stored first, so the item count
        // already includes them when RecyclerView asks.
        notifyItemRangeInserted(getGroupPosition(groupPosition) + 1, getChildCount(groupPosition))
    }

    fun expand(groupPosition: Int) = expandGroup(groupPosition)

    fun notifyChildrenRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun getItemCount(): Int {
        var count = 0
        for (group in 0 until getGroupCount()) {
            count += 1 + shownChildCount(group)
        }
        return count
    }

    override fun getItemViewType(position: Int): Int =
        if (isGroupItem(position)) getGroupViewType() else getChildViewType()

    /**
     * The two view types must differ, or every row gets a group holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == getGroupViewType()) createGroupViewHolder(parent as RecyclerView)
        else createChildViewHolder(parent as RecyclerView)

    /**
     * A child's index is its offset past the group row, e.g. 5 - 4 - 1 = 0 for the first child of
     * group 2 above.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val group = getGroupIndex(position)
        val groupStart = getGroupPosition(group)
        if (position == groupStart) bindGroupView(holder, group)
        else bindChildView(holder, group, position - groupStart - 1)
    }
}
