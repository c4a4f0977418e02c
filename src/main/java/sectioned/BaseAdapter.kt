/*
 * Turns an ExpandableAdapter into a sectioned list by treating every group as a section. Each
 * override forwards to an abstract header or child hook, so a subclass supplies only a section
 * count, one header view type and the create and bind methods for headers and children.
 */
package sectioned

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.expandable.ExpandableAdapter

/** An [ExpandableAdapter] whose groups are always-open sections with a header row. */
abstract class BaseAdapter<VH : BaseAdapter.ViewHolder> : ExpandableAdapter<VH>() {

    open class ViewHolder(view: View) : ExpandableAdapter.Holder(view)

    abstract fun getSectionCount(): Int

    abstract fun getHeaderViewType(): Int

    abstract fun onCreateHeaderViewHolder(parent: RecyclerView): VH

    abstract fun onCreateChildViewHolder(parent: RecyclerView): VH

    abstract fun onBindHeaderViewHolder(holder: VH, section: Int)

    abstract fun onBindChildViewHolder(holder: VH, section: Int, relativePosition: Int)

    /** Adapter position of the header of [section]. */
    fun toAdapterPosition(section: Int): Int = getGroupPosition(section)

    /**
     * Every group reports as expanded, so the child rows of each section are always laid out under
     * its header and nothing can collapse them.
     */
    override fun isExpanded(groupPosition: Int): Boolean = true

    override fun getGroupCount(): Int = getSectionCount()

    /**
     * A single view type serves every header, because getGroupViewType takes no position to tell
     * sections apart.
     */
    override fun getGroupViewType(): Int = getHeaderViewType()

    override fun createGroupViewHolder(parent: RecyclerView): VH = onCreateHeaderViewHolder(parent)

    override fun createChildViewHolder(parent: RecyclerView): VH = onCreateChildViewHolder(parent)

    override fun bindGroupView(holder: VH, groupPosition: Int) = onBindHeaderViewHolder(holder, groupPosition)

    override fun bindChildView(holder: VH, groupPosition: Int, childPosition: Int) =
        onBindChildViewHolder(holder, groupPosition, childPosition)
}
