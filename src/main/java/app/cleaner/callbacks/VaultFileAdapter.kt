/*
 * Adapter for the file selection page that builds grid cells or list rows, chosen once by the grid
 * flag, and binds each VaultFileBean to its holder. Each bind first sets the checkbox from
 * bean.selected with no listener attached. It then attaches a listener that writes the new state
 * back to the bean and passes it to onCheckChanged. That is the SelectionChangeListener, so every
 * toggle updates the activity's candidate list and button.
 */
package app.cleaner.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import com.blankj.utilcode.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.internal.for__2
import android.view.ViewGroup
import app.layout.binding.ItemFileGridBinding
import app.util.ImageLoader
import app.layout.binding.ItemFileRowBinding
import app.views.ViewFinder

class VaultFileAdapter(activity: SelectFileActivity, private val grid: Boolean, list: ArrayList<VaultFileBean>, onCheckChanged: SelectionChangeListener) : VaultFilesActivity.VaultAdapter(activity, grid, list, null) {

    /**
     * Kept as a plain function type, and both holders call it through invoke.
     */
    val onCheckChanged: (VaultFileBean, Boolean) -> Unit = onCheckChanged

    //select file page

    fun createViewHolder(view: ViewGroup): VaultFilesActivity.VaultAdapter.BaseHolder = if (grid) {
        GridItemHolder(LayoutInflater.from(context).inflate(2131493004, view, false))
    } else {
        ListItemHolder(LayoutInflater.from(context).inflate(2131492988, view, false))
    }

    inner class GridItemHolder(view: View) : VaultFilesActivity.VaultAdapter.BaseHolder(view) {
        private var binding: ItemFileGridBinding
        override fun bind(bean: VaultFileBean) {
            // A recycled holder still carries the listener of the bean it showed before, so
            // setting isChecked without detaching it first would report this bean's state against
            // that earlier bean.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = bean.selected
            ImageLoader.loadFileImage(context, bean.fileType, bean.name, binding.thumbnail, binding.typeIcon)
            binding.checkbox.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
                onCheckChanged.invoke(bean, checked)
                bean.selected = checked
            }
        }

        init {
            // three square cells per row
            val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(3f) * 5) / 3
            itemView.layoutParams.width = width
            itemView.layoutParams.height = width
            binding = run {
                // id of the first child view that is missing
                var missingId = R.id.checkbox
                val checkbox = ViewFinder.findChildViewById(R.id.checkbox, view) as AppCompatCheckBox?
                if (checkbox != null) {
                    // missingId moves forward before each lookup, so a failure names the first
                    // view that was not found.
                    missingId = 2131296692
                    val thumbnail = ViewFinder.findChildViewById(2131296692, view) as ImageView?
                    if (thumbnail != null) {
                        missingId = 2131296947
                        val typeIcon = ViewFinder.findChildViewById(2131296947, view) as ImageView?
                        if (typeIcon != null) {
                            return@run ItemFileGridBinding(view as RelativeLayout, checkbox, thumbnail, typeIcon)
                        }
                    }
                }
                // This is reached when any of the three views is absent; the id is turned into its
                // resource name for the exception message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
            }
        }
    }

    inner class ListItemHolder(view: View) : VaultFilesActivity.VaultAdapter.BaseHolder(view) {
        private var binding: ItemFileRowBinding = ItemFileRowBinding.bind(view)
        override fun bind(bean: VaultFileBean) {
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = bean.selected
            ImageLoader.loadFileImage(context, bean.fileType, bean.md5, binding.thumbnail, binding.typeIcon)
            binding.name.text = bean.path
            binding.sizeText.text = SizeFormatter.formatSize(1, bean.size)
            itemView.setOnClickListener {
            }
            // The row listener stores the state on the bean before notifying, so the bean already
            // holds the new value while the callback runs.
            binding.checkbox.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                bean.selected = checked
                onCheckChanged.invoke(bean, checked)
            }
        }
    }

    /**
     * viewType is ignored, so every holder in one adapter is the same kind, fixed by the grid flag
     * passed to the constructor.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VaultFilesActivity.VaultAdapter.BaseHolder = createViewHolder(viewGroup)

}
