/*
 * Binds a list of junk categories to rows that each show an icon, a label, and either a formatted
 * total size or a clean label. On every bind the row's footer click and header checkbox are wired
 * to listener objects that receive the item and this adapter. The holder's openDetail starts the
 * detail screen with the row position as an extra, then plays a forward transition.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.cleaner.scan.CheckedChangeHandler
import app.views.ActivityTransitions
import app.layout.binding.CheckBoxFormBinding
import app.media.JunkCategory
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.util.IconHelper

/**
 * The activity supplies the inflater, colors and strings, and is where detail launches start from.
 * Items are read by adapter position, so changes to the list must be reported to RecyclerView.
 */
class WhatsAppCleanAdapter(
    val activity: WhatsAppCleanActivity,
    private val items: ArrayList<JunkCategory>,
    val onItemCheckedChange: (JunkCategory, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectable: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_whatsapp_clean_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder, whatever the
        // viewType.
        val itemHolder = holder as ItemViewHolder
        val item = items[position]
        val binding = itemHolder.binding
        IconHelper.loadResource(activity, item.priority, binding.imageView as ImageView)
        (binding.listView as TextView).text = item.label
        val size = item.totalSize
        // A zero total marks an emptied category. For example, totalSize 0 shows the clean string
        // in black, hides labelView and makes the header unclickable, while 2048 shows
        // SizeFormatter's text in grey and keeps the header clickable.
        if (size != 0L) {
            binding.valueView.text = SizeFormatter.formatSize(1, size)
            binding.headerView.isClickable = true
            binding.labelView.visibility = View.VISIBLE
            binding.valueView.setTextColor(activity.resources.getColor(R.color.grey))
        } else {
            binding.valueView.text = activity.getString(R.string.clean)
            binding.headerView.isClickable = false
            binding.labelView.visibility = View.GONE
            binding.valueView.setTextColor(activity.resources.getColor(R.color.black))
        }
        (binding.headerView as AppCompatCheckBox).isChecked = item.expanded
        // Listeners are rebuilt on every bind so that they hold the item now at this position, not
        // the one a recycled holder showed before.
        binding.footerView.setOnClickListener(ScanStartClickListener(item, itemHolder, this))
        binding.headerView.setOnCheckedChangeListener(CheckedChangeHandler(item, this, 2))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inner, so openDetail can reach the adapter's activity.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: CheckBoxFormBinding = CheckBoxFormBinding.bind(view)

        /**
         * The position goes out as an int extra. The transition is applied on the adapter's
         * activity right after startActivity.
         */
        fun openDetail(position: Int) {
            val intent = Intent(activity, WhatsAppJunkDetailActivity::class.java)
            intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), position)
            ActivityUtils.startActivity(intent)
            ActivityTransitions.forward(activity)
        }
    }
}
