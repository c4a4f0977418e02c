/*
 * Lists the scanned files of one category. The category is an int read from the intent, defaulting
 * to 101. That category's groups are copied from the shared TaskRegistry.tasks, sorted with
 * ItemComparator, and shown in a RecyclerView that swaps with an empty-state view. Item selection
 * and opening go to FileSelectionHandler and FileOpenHandler. updateSizeLabel refreshes the action
 * text from totalSize. onDestroy clears the selected flag on allFiles.
 */
package app.norroria.cleaner.ui.bigfile

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.util.SizeFormatter

import app.norroria.cleaner.ui.base.BaseActivity

import app.bigfile.list.BigFileDetailAdapter
import app.bigfile.list.FileOpenHandler
import app.bigfile.list.FileSelectionHandler
import bigfile.ItemComparator
import app.layout.binding.EmptyStateBinding
import ads.dialog.ClickHandler
import app.layout.binding.ScanResultPanelBinding

import com.google.gson.internal.for__2

import app.model.ItemGroup
import app.media.TaskRegistry
import app.views.ViewFinder

class BigFileDetailActivity : BaseActivity() {

    lateinit var binding: ScanResultPanelBinding
    /**
     * 101 is also the fallback when the intent carries no type. Like any unknown value, it gets
     * the default title.
     */
    var fileType = 101
    /**
     * The adapter receives this same list instance, so changes made to it appear after the adapter
     * is notified.
     */
    val items = ArrayList<ItemGroup>()
    val allFiles = ArrayList<ItemGroup>()
    lateinit var adapter: BigFileDetailAdapter
    /**
     * Read by updateSizeLabel. The action text is enabled only while this is above 0.
     */
    var totalSize = INITIAL_STATE.toLong()
    fun updateEmptyState() {
        // Exactly one of the empty-state view and the list is visible. Call this again whenever
        // items changes.
        val isEmpty = items.isEmpty()
        (binding.fourthView as EmptyStateBinding).root.isVisible = isEmpty
        (binding.fifthView as RecyclerView).visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492902, null, false)
        // Views are bound by hand; a missing one is reported by its resource name.
        var missingId = 2131296353
        val progressBar = ViewFinder.findChildViewById(2131296353, view) as ProgressBar?
        if (progressBar != null) {
            missingId = 2131296461
            val textView = ViewFinder.findChildViewById(2131296461, view) as TextView?
            if (textView != null) {
                missingId = 2131296579
                val linearLayout = ViewFinder.findChildViewById(2131296579, view) as LinearLayout?
                if (linearLayout != null) {
                    missingId = 2131296861
                    val emptyView: View? = ViewFinder.findChildViewById(2131296861, view)
                    if (emptyView != null) {
                        // This lookup searches inside emptyView, not the root view. missingId is
                        // not used for it, so it fails with its own resource name.
                        val emptyText = ViewFinder.findChildViewById(2131296860, emptyView) as TextView?
                        if (emptyText == null) {
                            val resourceName = emptyView.resources.getResourceName(2131296860)
                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
                        }
                        val emptyLayout = emptyView as FrameLayout
                        val emptyState = EmptyStateBinding(emptyLayout, emptyText)
                        missingId = 2131296965
                        val recyclerView = ViewFinder.findChildViewById(2131296965, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131297149
                            val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
                            if (toolbar != null) {
                                val rootLayout = view as RelativeLayout
                                binding = ScanResultPanelBinding(
                                    rootLayout, progressBar, textView, linearLayout, emptyState, recyclerView, toolbar, 0
                                )
                                setContentView(rootLayout)
                                // A null intent or an absent extra both give 101.
                                fileType = intent?.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 101) ?: 101
                                // sortedWith returns a new list, so the registry's group order is
                                // left unchanged. If the type has no entry or no groups, items
                                // stays empty and the empty state is shown.
                                TaskRegistry.tasks[fileType]?.groups?.let { items.addAll(it.sortedWith(ItemComparator())) }
                                // For example, 102, 103 and 104 each get their own title, while
                                // 101 and any other value use the else branch.
                                val title = when (fileType) {
                                    102 -> getString(2131755121)
                                    103 -> getString(2131755018)
                                    104 -> getString(2131755054)
                                    else -> getString(2131755090)
                                }
                                (binding.sixthView as Toolbar).setTitle(title)
                                (binding.sixthView as Toolbar).setNavigationOnClickListener {
                                    finish()
                                }
                                (binding.fourthView as EmptyStateBinding).emptyText.setText(getString(2131755481))
                                // This runs before the adapter is attached, using the items loaded
                                // above.
                                updateEmptyState()
                                adapter = BigFileDetailAdapter(
                                    this, items, FileSelectionHandler(this), FileOpenHandler(this)
                                )
                                (binding.fifthView as RecyclerView).layoutManager = LinearLayoutManager(this)
                                (binding.fifthView as RecyclerView).adapter = adapter
                                (binding.secondView as TextView).setOnClickListener(ClickHandler(this, 6))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup in the root view returned null. The message ends with the name of
        // that view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears selected on every entry of allFiles when the screen is destroyed, so these
        // objects carry no selection afterwards.
        val iterator = allFiles.iterator()
        while (iterator.hasNext()) {
            iterator.next().selected = false
        }
    }

    override fun getToolbar(): View {
        return binding.sixthView as Toolbar
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * This is static so the handlers can call it with the activity. For example, when
         * totalSize is 0 the action text is disabled. Otherwise it shows the size formatted by
         * SizeFormatter.formatSize inside a string resource.
         */
        @JvmStatic
        fun updateSizeLabel(activity: BigFileDetailActivity) {
            (activity.binding.secondView as TextView).isEnabled = activity.totalSize > 0
            (activity.binding.secondView as TextView).text = activity.getString(
                2131755309, SizeFormatter.formatSize(1, activity.totalSize)
            )
        }
    }
}
