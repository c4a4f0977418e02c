/*
 * Shows large-file groups in a RecyclerView. Each row is inflated from file_layout, and its child
 * views are looked up once per holder into a binding. Every bind fills in the icon, title,
 * formatted total size and file count. Row clicks go through ActionClickListener with kind 0,
 * which calls onItemClick with the group's id only when the registry task for that group has
 * files.
 */
package app.bigfile.list

import app.util.IconHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.analytics.AuthorityUtils
import app.layout.binding.GuideAssentBinding
import app.model.JunkGroup
import app.views.ViewFinder
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import com.google.gson.internal.for__2

/**
 * items is held by reference, so callers that change the list must notify the adapter themselves
 * for rows to refresh.
 */
class BigFileAdapter(
    val context: BigFileActivity,
    val items: ArrayList<JunkGroup>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.file_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).apply {
            val item = items[position]
            // The let block names the outer adapter so that its context, and the adapter itself,
            // can be passed from inside the holder's apply scope.
            this@BigFileAdapter.let { adapter ->
                IconHelper.loadResource(
                    adapter.context, item.iconResId, binding.imageView as ImageView
                )
                (binding.titleView as TextView).text = item.title
                (binding.smallPaint as TextView).text = SizeFormatter.formatSize(1, item.totalSize)
                (binding.containerLayout as TextView).text = adapter.context.getString(
                    R.string.tip_files, item.files.size
                )
                // A new listener is set on every bind, so a recycled row points at the group it
                // now shows rather than the one it held before.
                holder.itemView.setOnClickListener(
                    ActionClickListener(0, item, adapter)
                )
            }
        }
    }

    init {
        AuthorityUtils.isOpAllowed(context)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each required child is looked up under itemView. If any is absent, the holder throws
         * NullPointerException with that view's resource name at the end of the message, so a
         * layout missing an id fails when the holder is created rather than at bind time.
         */
        val binding: GuideAssentBinding = run {
            GuideAssentBinding(
                itemView as RelativeLayout,
                ViewFinder.findChildViewById(R.id.bottomPaddinLayout, itemView) as TextView?
                    ?: throw NullPointerException(
                        for__2.new__4(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.bottomPaddinLayout)
                    ),
                ViewFinder.findChildViewById(R.id.imageView, itemView) as ImageView?
                    ?: throw NullPointerException(
                        for__2.new__4(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.imageView)
                    ),
                ViewFinder.findChildViewById(R.id.smallPaint, itemView) as TextView?
                    ?: throw NullPointerException(
                        for__2.new__4(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.smallPaint)
                    ),
                ViewFinder.findChildViewById(R.id.titleView, itemView) as TextView?
                    ?: throw NullPointerException(
                        for__2.new__4(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.titleView)
                    ),
                ViewFinder.findChildViewById(R.id.topLine, itemView) as ImageView?
                    ?: throw NullPointerException(
                        for__2.new__4(byteArrayOf(), byteArrayOf()) +
                            itemView.resources.getResourceName(R.id.topLine)
                    ),
            )
        }
    }
}
