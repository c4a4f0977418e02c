/*
 * Shows a list or four-column grid of junk groups that the user can tick and then clean.
 * onCreateView finds the views, fills the binding, picks the layout manager from gridMode and
 * wires the toolbar, the select-all box and the clean button. JunkAdapter binds each ItemGroup to
 * a row or a square cell and writes check changes straight into item.selected. It also passes
 * those changes to a listener built from this fragment. The fragment and adapter share the one
 * junkItems list, so selection done in either place is seen by the other. The clean, check and
 * ready calls cast the host to AppScanActivity, so the fragment must be attached to one.
 */
package app.norroria.cleaner.ui.appcleaner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.views.DebouncedClicks

import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import app.norroria.cleaner.ui.widget.PDGridLayoutManager

import app.layout.binding.JunkFragmentBinding
import app.layout.binding.CheckboxItemBinding
import app.layout.binding.ListItemBinding

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar

import app.util.ImageLoader

import app.model.ItemGroup
import app.model.JunkGroup

import app.cleaner.scan.JunkSizeUpdater

import app.views.ViewFinder

class AppJunkFragment : BaseFragment() {

    /**
     * Mirrors whether anything in junkItems is selected; updateSelectState is the only writer
     * here.
     */
    lateinit var selectAllItem: JunkGroup
    /**
     * Read once in onCreateView to pick the layout manager and adapter holders, so it must be set
     * before the view is created.
     */
    var gridMode: Boolean = false
    /**
     * Shared by reference with JunkAdapter; must be assigned before onCreateView or the lateinit
     * access throws.
     */
    lateinit var junkItems: ArrayList<ItemGroup>
    lateinit var binding: JunkFragmentBinding
    var title: CharSequence = ""
    /**
     * Not recomputed in this class, so the clean button shows whatever value was last assigned.
     */
    var totalSize = 0L
    lateinit var adapter: JunkAdapter

    /**
     * 在选择状态变更时，如果没有选择，则取消选中
     * */
    fun updateSelectState() {
        // any on an empty list gives false, so with no items the group reads as unselected.
        selectAllItem.selected = junkItems.any { it.selected }
    }

    fun refreshSelectAll() {
        // all is true on an empty list, so with no items the select-all box ends up checked.
        val isCheckAll = junkItems.all { it.selected }
        (binding.fourth as AppCompatCheckBox).isChecked = isCheckAll
    }

    /**
     * Rebuilds the label from totalSize formatted by SizeFormatter with the argument 1.
     */
    fun updateCleanButton() {
        (binding.second as AppCompatButton).text = getString(R.string.txt_clean_and_release,
            SizeFormatter.formatSize(1, totalSize))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_junk, container, false)
        // The array order fixes each view's binding slot: cleanup to second, recyclerview to
        // third, selectAll to fourth, toolbar to fifth.
        arrayOf(R.id.cleanup, R.id.recyclerview, R.id.selectAll, R.id.toolbar).map {
            // Fails fast with a NullPointerException whose message ends with the resource name of
            // the view that is missing.
            ViewFinder.findChildViewById(it, view) ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()).plus(view.resources.getResourceName(it)))
        }.let {
            binding = JunkFragmentBinding(view as ConstraintLayout,  it[0] as AppCompatButton, it[1] as RecyclerView, it[2] as AppCompatCheckBox, it[3] as Toolbar, 0)
        }
        (binding.fifth as Toolbar).title = title
        (binding.fifth as Toolbar).setNavigationOnClickListener {
            // Back navigation goes through the dispatcher, so any registered back callbacks still
            // run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The grid uses four columns, which matches the cell width worked out in GridViewHolder.
        if (gridMode) {
            (binding.third as RecyclerView).layoutManager = PDGridLayoutManager(requireContext(), 4)
        } else {
            (binding.third as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        }
        (binding.third as RecyclerView).setHasFixedSize(false)
        // Each checkbox toggle in the adapter calls this JunkSizeUpdater with the item and its new
        // state.
        adapter = JunkAdapter(requireContext(), gridMode, junkItems, JunkSizeUpdater(this))
        (binding.third as RecyclerView).adapter = adapter
        (binding.fourth as AppCompatCheckBox).setOnCheckedChangeListener { _, isChecked ->
            junkItems.forEach { it.selected = isChecked }
            // Every item changes at once, so the whole list is rebound rather than single
            // positions.
            updateCleanButton()
            adapter.notifyDataSetChanged()
        }
        DebouncedClicks.setOnClick(binding.second as AppCompatButton) {
            // Stays true only if no item in junkItems is selected.
            var isNotSelect = true
            // The labelled return leaves the run block at the first selected item, so the loop
            // stops early.
            run forEach@{
                junkItems.forEach {
                    if (it.selected) {
                        isNotSelect = false
                        return@forEach
                    }
                }
            }
            if (isNotSelect) {
                // Nothing is selected, so only a toast is shown and cleanTrash is not called.
                Toast.makeText(requireContext(), getString(R.string.result_not_found), Toast.LENGTH_SHORT).show()
            } else {
                (activity as AppScanActivity).cleanTrash()
            }
        }
        updateCleanButton()
        // Runs after the listeners are attached, so the button and box match the data before the
        // view is returned.
        refreshSelectAll()
        // container is the inflated ConstraintLayout root.
        return binding.container
    }

    class JunkAdapter(
        val context: Context,
        val gridMode: Boolean,
        val items: ArrayList<ItemGroup>,
        val onItemCheckedListener: (ItemGroup, Boolean) -> Unit
    ) : RecyclerView.Adapter<JunkAdapter.JunkViewHolder>() {

        /**
         * Both list and grid holders implement bindItem, so onBindViewHolder need not know the
         * mode.
         */
        abstract inner class JunkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            abstract fun bindItem(item: ItemGroup)
        }

        inner class ListViewHolder(view: View) : JunkViewHolder(view) {

            val binding = ListItemBinding.bind(view)

            override fun bindItem(item: ItemGroup) {
                ImageLoader.loadFileImage(context, item.count, item.name!!, binding.iconView, binding.arrowView)
                binding.titleView.text = item.label
                binding.sizeView.text = SizeFormatter.formatSize(1, item.totalLength)
                // Clearing the listener first stops a recycled holder's old listener from firing
                // for its previous item when isChecked is set.
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isChecked = item.selected
                binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    item.selected = isChecked
                    onItemCheckedListener(item, isChecked)
                }
                itemView.setOnClickListener {
                    // When the adapter context is not an Activity, the tap does nothing.
                    val activity = context as? Activity ?: return@setOnClickListener
                    val isSuccess = ResultDetailsActivity.startResultDetailsActivity(
                        activity,
                        context.getString(R.string.title_junk),
                        item
                    )
                    // The slide animation runs only when the details screen reports it was
                    // started.
                    if (isSuccess) {
                        activity.overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out)
                    }
                }
            }
        }

        inner class GridViewHolder(view: View) : JunkViewHolder(view) {

            // Square cells: four columns separated by 3dp gaps
            init {
                // Example: 1080 px width at density 3 gives dp2px(3f) = 9, and (1080 − 27) / 4 =
                // 263 px per square side after integer division.
                val screenWidth = ScreenUtils.getScreenWidth()
                val columnWidth = (screenWidth - ConvertUtils.dp2px(3f) * 3) / 4
                itemView.layoutParams.apply {
                    this.width = columnWidth
                    this.height = columnWidth
                }
            }

            val binding = CheckboxItemBinding.bind(view)

            override fun bindItem(item: ItemGroup) {
                ImageLoader.loadFileImage(context, item.count, item.name!!, binding.arrowView as ImageView, binding.iconView as ImageView)
                (binding.titleView as TextView).text = SizeFormatter.formatSize(1, item.totalLength)
                (binding.checkbox as AppCompatCheckBox).setOnCheckedChangeListener(null)
                (binding.checkbox as AppCompatCheckBox).isChecked = item.selected
                binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    item.selected = isChecked
                    onItemCheckedListener(item, isChecked)
                }
                itemView.setOnClickListener {
                    val activity = context as? Activity ?: return@setOnClickListener
                    val isSuccess = ResultDetailsActivity.startResultDetailsActivity(
                        activity,
                        context.getString(R.string.title_junk),
                        item
                    )
                    if (isSuccess) {
                        activity.overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out)
                    }
                }
                (binding.frame as FrameLayout).setOnClickListener{
                    // Tapping the frame flips the flag, and the rebind then sets the checkbox with
                    // its listener cleared, so the listener is called only once, on the next line.
                    item.selected = !item.selected
                    notifyDataSetChanged()
                    onItemCheckedListener(item, item.selected)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JunkViewHolder {
            // There is one view type for the whole list, chosen by gridMode and not by position.
            return if (gridMode) {
                GridViewHolder(LayoutInflater.from(context).inflate(R.layout.checkbox_item, parent ,false))
            } else {
                ListViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent ,false))
            }
        }

        override fun onBindViewHolder(holder: JunkViewHolder, position: Int) {
            holder.bindItem(items[position])
        }

        override fun getItemCount() = items.size
    }

    /**
     * Forwards a single item's check change to the host activity.
     */
    fun notifyItemChecked(item: ItemGroup, checked: Boolean) {
        (activity as AppScanActivity).setItemChecked(item, checked)
    }

    fun notifyFragmentReady() {
        (activity as AppScanActivity).restoreScanPage(this)
    }

    override fun onResume() {
        super.onResume()
        // Dark status bar icons, and the toolbar is set as the title bar so it sits below the
        // status bar; this is reapplied on each resume.
        ImmersionBar.with(this, false).statusBarDarkFont(true)
            .titleBar(binding.fifth as Toolbar).init()
    }

}
