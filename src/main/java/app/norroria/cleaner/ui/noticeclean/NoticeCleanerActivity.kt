/*
 * Shows a paged, swipeable list of notification entries (package, title, summary, time) above a
 * clean button, on top of a clean-done base screen. onCreate builds the view binding by hand and
 * passes its header part to the base through bindViews. It then wires the click actions and swipe
 * handling and connects the CachedPagingViewModel flow to NoticeAdapter. The adapter's load state
 * feeds isDataLoaded, and getItems copies whatever rows the adapter has received so far. Each
 * onCreate also stores the current time in the key-value store.
 */
package app.norroria.cleaner.ui.noticeclean

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.TimeFormatter
import app.views.DebouncedClicks
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity
import notice.callbacks.LaunchNoticeIntentAction
import notice.callbacks.NoticeCleanerListener
import notice.callbacks.ListCountClickAction
import notice.callbacks.OpenMonitorAppAction
import com.blankj.utilcode.util.AppUtils
import app.util.ImageLoader
import com.google.gson.internal.for__2
import dao.ItemData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.layout.binding.BatteryInfoBinding
import app.layout.binding.GroupViewBinding
import app.layout.binding.GuideAssentBinding
import app.layout.binding.ScreenRootBinding
import scanresult.SwipeCallback
import app.storage.KeyValueStore
import app.paging.CachedPagingViewModel
import app.views.ViewFinder

class NoticeCleanerActivity : BaseOnCleanDoneActivity() {

    /**
     * Built at the start of onCreate; titleBinding, bindViews and getToolbar all read it, so using
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var screenBinding: ScreenRootBinding

    /** The notice list block: clean button, header, list and toolbar. */
    val titleBinding: GuideAssentBinding
        get() = screenBinding.second as GuideAssentBinding

    lateinit var viewModel: CachedPagingViewModel
    lateinit var adapter: NoticeAdapter
    /**
     * Set by the loadStateFlow collector: true once the refresh load is NotLoading, false while it
     * is Loading or has ended in Error.
     */
    var isDataLoaded = false

    /**
     * Hands the header binding and the list container to the base class; it casts parts of
     * screenBinding, so it only works once screenBinding is assigned.
     */
    override fun bindViews() {
        binding = screenBinding.first as BatteryInfoBinding
        loadingView = titleBinding.containerLayout as ConstraintLayout
    }

    /**
     * Returns a new list of the rows the adapter holds now; snapshot().items leaves out
     * placeholders, and copying means later pages do not change the returned list. It is empty
     * before the first PagingData is submitted.
     */
    fun getItems(): ArrayList<ItemData> {
        val items = ArrayList<ItemData>()
        items.addAll(adapter.snapshot().items)
        return items
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        // Inflate the layout and bind its child views, failing on a missing view
        screenBinding = run {
            // Each step records the id it is about to look up in missingId or contentMissingId
            // before searching, so a null result makes the exception name that view; e.g. a found
            // button but missing layout leaves contentMissingId at 2131296620.
            val view = layoutInflater.inflate(2131492918, null, false)
            var missingId = 2131296525
            val header = ViewFinder.findChildViewById(2131296525, view)
            if (header != null) {
                val cleanDone = BatteryInfoBinding.bind(header)
                val content = ViewFinder.findChildViewById(2131296875, view)
                if (content != null) {
                    var contentMissingId = 2131296524
                    val button = ViewFinder.findChildViewById(2131296524, content) as AppCompatButton?
                    if (button != null) {
                        contentMissingId = 2131296620
                        val layout = ViewFinder.findChildViewById(2131296620, content) as LinearLayout?
                        if (layout != null) {
                            contentMissingId = 2131296806
                            val icon = ViewFinder.findChildViewById(2131296806, content) as ImageView?
                            if (icon != null) {
                                contentMissingId = 2131296969
                                val recyclerView = ViewFinder.findChildViewById(2131296969, content) as RecyclerView?
                                if (recyclerView != null) {
                                    contentMissingId = 2131297149
                                    val toolbar = ViewFinder.findChildViewById(2131297149, content) as Toolbar?
                                    if (toolbar != null) {
                                        return@run ScreenRootBinding(
                                            view as ConstraintLayout,
                                            cleanDone,
                                            GuideAssentBinding(
                                                content as ConstraintLayout,
                                                button,
                                                layout,
                                                icon,
                                                recyclerView,
                                                toolbar
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = content.resources.getResourceName(contentMissingId)
                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
                }
                // Reached only when the header was found but the content block was not, so the
                // error names the content id instead of the header id.
                missingId = 2131296875
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        // Runs after screenBinding exists, so if the base calls bindViews or getToolbar during
        // onCreate, it finds the binding set.
        super.onCreate(savedInstanceState)
        isToShowMessage = true
        setContentView(screenBinding.root as ConstraintLayout)

        (titleBinding.imageView as ImageView).let {
            DebouncedClicks.setOnClick(it, OpenMonitorAppAction)
        }

        (titleBinding.rootView as AppCompatButton).let {
            DebouncedClicks.setOnClick(it, ListCountClickAction(this))
        }

        // Swipe gestures on list rows are reported to NoticeCleanerListener, which receives this
        // activity.
        ItemTouchHelper(SwipeCallback(NoticeCleanerListener(this))).apply {
            attachToRecyclerView(titleBinding.smallPaint as RecyclerView)
        }

        // Row clicks go to LaunchNoticeIntentAction with the clicked item and its bound position.
        adapter = NoticeAdapter(this, LaunchNoticeIntentAction(this))

        (titleBinding.smallPaint as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            // Rows removed from the list fade out over 200 ms.
            it.itemAnimator = DefaultItemAnimator().apply {
                removeDuration = 200
            }
        }

        // NewInstanceFactory creates CachedPagingViewModel through its no-argument constructor,
        // and the provider keeps one instance for this activity across configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CachedPagingViewModel::class.java)

        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a submitData still in progress when a newer PagingData
            // arrives, so the adapter ends up on the latest stream.
            viewModel.flow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        // 观察 adapter.loadStateFlow
        lifecycleScope.launch {
            // Any refresh state other than NotLoading, whether Loading or Error, leaves
            // isDataLoaded false.
            adapter.loadStateFlow.collectLatest { loadStates ->
                isDataLoaded = loadStates.refresh is LoadState.NotLoading
            }
        }

        // Saves the current epoch milliseconds under this key; nothing is written when mmkv is
        // null.
        for__2.new__4(byteArrayOf(), byteArrayOf()).let { key ->
            val currentTime = System.currentTimeMillis()

            KeyValueStore.mmkv?.encode(key, currentTime)
        }
    }

    /**
     * The base class gets the list block's toolbar.
     */
    override fun getToolbar(): View =
        titleBinding.titleView as Toolbar

    /**
     * Nothing is done here when the base reports a result.
     */
    override fun onResultReady() {
    }

    override fun onBackPressed() {
        // Back is routed through finishWithBack instead of the default handling.
        finishWithBack()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Binds ItemData rows into notice_list_item_layout; NoticeDiffCallback lets paging work out
     * row changes between submitted lists.
     */
    class NoticeAdapter(private val context: Context, val onItemClick: (ItemData, Int) -> Unit) :
        PagingDataAdapter<ItemData, NoticeAdapter.NoticeViewHolder>(
            NoticeDiffCallback()
        ) {

        // Holds the views for each item
        inner class NoticeViewHolder(NoticeItemLayoutBinding: View) : RecyclerView.ViewHolder(NoticeItemLayoutBinding) {
            /**
             * Looked up once per holder in the same missingId pattern, so a row layout missing a
             * view throws with that view's resource name.
             */
            @SuppressLint("UseKtx")
            val itemBinding: GroupViewBinding = run {
                var missingId = 2131296387
                val icon = ViewFinder.findChildViewById(2131296387, NoticeItemLayoutBinding) as ImageView?
                if (icon != null) {
                    missingId = 2131296877
                    val titleView = ViewFinder.findChildViewById(2131296877, NoticeItemLayoutBinding) as TextView?
                    if (titleView != null) {
                        missingId = 2131296880
                        val summaryView = ViewFinder.findChildViewById(2131296880, NoticeItemLayoutBinding) as TextView?
                        if (summaryView != null) {
                            missingId = 2131296929
                            val countView = ViewFinder.findChildViewById(2131296929, NoticeItemLayoutBinding) as TextView?
                            if (countView != null) {
                                return@run GroupViewBinding(
                                    NoticeItemLayoutBinding as ConstraintLayout,
                                    icon,
                                    titleView,
                                    summaryView,
                                    countView
                                )
                            }
                        }
                    }
                }
                val resourceName = NoticeItemLayoutBinding.resources.getResourceName(missingId)
                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
            }
        }

        override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
            // getItem returns null for placeholders, and such rows are left unbound.
            val item: ItemData? = getItem(position)
            val binding = holder.itemBinding
            if (item != null) {
                (binding.first as ImageView?)?.let { icon ->
                    val packageName = item.pkg
                    packageName?.let { pkg ->
                        var appIcon: Drawable? = AppUtils.getAppIcon(pkg)
                        if (appIcon == null) {
                            appIcon = ContextCompat.getDrawable(icon.context, R.drawable.ic_junk_permission_silent)
                        }
                        appIcon?.let {
                            ImageLoader.load(icon.context, it, icon)
                        }
                    }
                }
                (binding.third as TextView).text = if (item.title.isEmpty()) {
                    context.getString(R.string.app_notify)
                } else {
                    item.title
                }
                // An empty summary hides its view. A non-empty one sets isVisible again, which a
                // recycled holder needs if an earlier row hid it.
                if (item.summary.isEmpty()) {
                    (binding.second as TextView).isGone = true
                } else {
                    (binding.second as TextView).text = item.summary
                    binding.second.isVisible = true
                }
                (binding.fourth as TextView).text = TimeFormatter.formatDateTime(item.count)
                // position is captured at bind time, so after later inserts or removals it can
                // differ from the row's current index until the row is bound again.
                holder.itemView.setOnClickListener {
                    onItemClick(item, position)
                }
            }
        }

        /**
         * The parent supplies layout params, but attachToRoot is false because RecyclerView
         * attaches the row itself.
         */
        override fun onCreateViewHolder(view: ViewGroup, i: Int): NoticeViewHolder =
            LayoutInflater.from(context).inflate(
                R.layout.notice_list_item_layout,
                view,
                false
            ).let {
                NoticeViewHolder(it)
            }
    }
}
