/*
 * Lists the scanned files of one category, chosen by an int extra, as sections the user can pick
 * for cleaning. onCreate checks the required views, builds the binding, groups the category's
 * files by key into NoticeGroups with summed sizes and sorts them. It then chooses a grid or
 * linear layout, attaches a SectionedAdapter and wires the listeners. The companion helpers keep
 * selectedList and totalSize in step with each other, and updateCleanButton shows totalSize on the
 * clean button.
 */
package app.norroria.cleaner.ui.whatappclean

import ads.dialog.ClickDispatcher
import ads.dialog.ClickHandler
import ads2.NativeAdViewBinding
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.SizeFormatter
import app.adapter.GroupCheckChangedHandler
import app.adapter.JunkItemChangedHandler
import app.adapter.SectionedAdapter
import app.callback.CallbackDispatcher
import app.dialog.SelectAllListener
import app.media.FileScanner
import app.media.NoticeGroup
import app.media.NoticeGroupComparator
import app.model.JunkFile
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.PDGridLayoutManager
import com.google.gson.internal.for__2
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.views.ViewFinder

class WhatsAppJunkDetailActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, after every required view has been found; reading it earlier
     * throws.
     */
    lateinit var adapter: SectionedAdapter

    /**
     * The adapter receives this same list. It is filled before the adapter is built, and
     * updateSelectAllState reads each group's expanded flag from it.
     */
    val junkGroups = ArrayList<NoticeGroup>()

    private var useGridLayout: Boolean = false
    lateinit var binding: NativeAdViewBinding
    /**
     * Equals the summed size of the files in selectedList. Only setItemSelected changes it, and it
     * starts at 0.
     */
    var totalSize : Long = 0
    val selectedList = ArrayList<JunkFile>()
    /**
     * Stays -1 when the intent or the extra is missing. In that case, no groups are added unless
     * tasks has an entry for -1.
     */
    private var junkType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.activity_whatsapp_junk_detail, null, false)
        // Id of the first required view that could not be found
        var missingViewId = R.id.btn_clean_all
        // The views are looked up in order, and missingViewId is moved forward before each lookup.
        // For example, if the button and list exist but cb_select_all is null, the thrown message
        // names cb_select_all.
        val btnCleanAll = ViewFinder.findChildViewById(R.id.btn_clean_all, contentView) as AppCompatButton?
        if (btnCleanAll != null) {
            missingViewId = R.id.rv_junk_items
            val rvJunkItems = ViewFinder.findChildViewById(R.id.rv_junk_items, contentView) as SwipeRecyclerView?
            if (rvJunkItems != null) {
                missingViewId = R.id.cb_select_all
                val cbSelectAll = ViewFinder.findChildViewById(R.id.cb_select_all, contentView) as AppCompatCheckBox?
                if (cbSelectAll != null) {
                    missingViewId = R.id.toolbar
                    val toolbar = ViewFinder.findChildViewById(R.id.toolbar, contentView) as Toolbar?
                    if (toolbar != null) {
                        val binding = NativeAdViewBinding(contentView as ConstraintLayout, btnCleanAll, rvJunkItems, cbSelectAll, toolbar, 1)
                        this.binding = binding
                        setContentView(this.binding.getLayout())
                        // A null intent and a missing extra both yield -1.
                        junkType = this.intent?.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)?:-1

                        val category = FileScanner.tasks.get(junkType)
                        if (category != null) {
                            val itemMap = category.itemsByKey
                            val groupedData = ArrayList<NoticeGroup>()

                            // Each key becomes one group whose size is the sum of its files. For
                            // example, files of 100 and 250 bytes give a group of 350. An empty
                            // list still produces a group, with size 0.
                            for ((key, value) in itemMap) {
                                var categorySize: Long = 0
                                for (junkFile in value) {
                                    categorySize += junkFile.size
                                }
                                groupedData.add(NoticeGroup(key, value, categorySize))
                            }
                            groupedData.sortWith(NoticeGroupComparator())
                            junkGroups.addAll(groupedData)
                        }
                        // These types use a four-column grid; all others use a linear list.
                        useGridLayout = when(junkType) {
                            200,
                            201,
                            204,
                            205,
                            206,
                            207,
                            208,
                            210 -> true
                            else -> false
                        }
                        // This repeats the earlier lookup. If there is no category, the toolbar
                        // shows the clear_junk string.
                        var tmp = FileScanner.tasks
                        var title = tmp.get(junkType)
                        var holderTitle = title?.let {
                            it.label
                        } ?: getString(R.string.clear_junk)
                        (binding.owner as Toolbar).setTitle(holderTitle)
                        (binding.owner as Toolbar).setNavigationOnClickListener(ClickHandler(this, 20))
                        if (useGridLayout) {
                            (binding.inner as SwipeRecyclerView).setLayoutManager(PDGridLayoutManager(this@WhatsAppJunkDetailActivity, 4))
                        } else {
                            (binding.inner as SwipeRecyclerView).setLayoutManager(LinearLayoutManager(this))
                        }
                        binding.inner.setHasFixedSize(false)
                        adapter = SectionedAdapter(this, junkGroups, useGridLayout, JunkItemChangedHandler(this), GroupCheckChangedHandler(this))
                        binding.inner.setOnItemClickListener(CallbackDispatcher(this, 4))
                        binding.inner.setAdapter(adapter)

                        // Every group starts expanded. Indices follow the sorted order of
                        // junkGroups, which the adapter shares.
                        for ((index, _) in junkGroups.withIndex()) {
                            adapter.expand(index)
                        }
                        (binding.ref as AppCompatCheckBox).setOnCheckedChangeListener(SelectAllListener(this, 2))
                        (binding.anchor as AppCompatButton).setOnClickListener(ClickDispatcher(this, 18))
                        // Called once here, so the button shows the formatted initial totalSize of
                        // 0.
                        this.updateCleanButton()
                        return
                    }
                }
            }
        }

        // Reached only when a view is missing. The resource name of the first missing id is
        // appended to the message, and the thrown exception ends onCreate.
        val missingId = contentView.getResources().getResourceName(missingViewId)
        throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + missingId
        )
    }

    /**
     * setItemSelected does not call this method, so callers must call it after they change
     * totalSize.
     */
    fun updateCleanButton() {
        (binding.anchor as AppCompatButton).setText(getString(R.string.clean_junk_btn, SizeFormatter.formatSize(1, this.totalSize)))
    }

    override fun getToolbar(): View = binding.owner as Toolbar
    companion object {
        @JvmStatic
        fun updateSelectAllState(activity: WhatsAppJunkDetailActivity) {
            // The checkbox is checked only when every group is expanded. With no groups, all
            // returns true, so it ends up checked.
            val allExpanded = activity.junkGroups.all { it.expanded }
            (activity.binding.ref as AppCompatCheckBox).setChecked(allExpanded)
        }
        @JvmStatic
        fun setItemSelected(activity: WhatsAppJunkDetailActivity, isSelected: Boolean, junkItem: JunkFile) {
            val selectedItems = activity.selectedList
            if (isSelected) {
                if (!selectedItems.contains(junkItem)) {
                    selectedItems.add(junkItem)
                    activity.totalSize += junkItem.size
                }
            } else {
                if (selectedItems.contains(junkItem)) {
                    selectedItems.remove(junkItem)
                    activity.totalSize -= junkItem.size
                }
            }
        }
    }

}
