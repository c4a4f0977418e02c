/*
 * Shows a list screen of LinkPreview rows: onCreate inflates the layout, checks every child view
 * it needs, wraps them in a MainScreenBinding and then launches initView in the activity's scope.
 * CleanerAdapter turns each LinkPreview into a row: icon, url plus a suffix, and a last-seen time
 * read from AppListHelper. The activity owns the items list and the adapter reference, and it
 * refreshes every row whenever it is restarted.
 */
package app.norroria.cleaner.ui.appcleaner

import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.util.TimeFormatter
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.layout.binding.CheckboxItemBinding
import app.layout.binding.MainScreenBinding
import com.google.gson.internal.for__2
import app.model.LinkPreview
import app.cleaner.scan.initView
import kotlinx.coroutines.launch
import app.cleaner.scan.ViewClickDispatcher
import app.views.ViewFinder

class AppCleanerActivity : BaseActivity() {

    /**
     * Set only in onCreate, so any access before that, such as getToolbar, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    val items = ArrayList<LinkPreview>()
    /**
     * Nullable and never assigned in this class; while it stays null, onRestart refreshes nothing.
     */
    var adapter: CleanerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that the base class setup which runs inside that call
        // already sees the value.
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.main_screen, null, false)
        // Each required child view is looked up; a missing one throws with its resource name
        val linearLayout = ViewFinder.findChildViewById(2131296354, view) as LinearLayout?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296354))
        val recyclerView = ViewFinder.findChildViewById(2131296392, view) as RecyclerView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296392))
        val frameLayout = ViewFinder.findChildViewById(2131296764, view) as FrameLayout?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296764))
        val constraintLayout = ViewFinder.findChildViewById(2131296857, view) as ConstraintLayout?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296857))
        val progressBar = ViewFinder.findChildViewById(2131296978, view) as ProgressBar?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296978))
        val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131297149))
        val imageView = ViewFinder.findChildViewById(2131297200, view) as ImageView?
            ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131297200))
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        this.binding = MainScreenBinding(
            view as ConstraintLayout, linearLayout, recyclerView, frameLayout,
            constraintLayout, progressBar, toolbar, imageView
        )
        setContentView(binding.root)
        // If scope is null, initView is never launched and the screen stays at its inflated state.
        this.scope?.let { it.launch { initView(this@AppCleanerActivity) } }
    }

    /**
     * Reads the binding's fifthView, so it relies on onCreate having already assigned binding.
     */
    override fun getToolbar(): View = binding.fifthView as Toolbar

    override fun onRestart() {
        super.onRestart()
        // Rebinds every row, so last-seen times that changed while the activity was stopped are
        // shown again.
        adapter?.notifyDataSetChanged()
    }

    class CleanerAdapter(
        activity: AppCleanerActivity,
        val items: ArrayList<LinkPreview>,
        val callback: (LinkPreview) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val context: Context

        init {
            context = activity
            // The result of this call is discarded; only the call itself happens here.
            AuthorityUtils.isOpAllowed(context)
        }

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding: CheckboxItemBinding

            init {
                val image = ViewFinder.findChildViewById(2131296386, view) as ImageView?
                    ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296386))
                val label = ViewFinder.findChildViewById(2131296391, view) as TextView?
                    ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296391))
                val space = ViewFinder.findChildViewById(2131296438, view) as Space?
                    ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131296438))
                val detail = ViewFinder.findChildViewById(2131297171, view) as TextView?
                    ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131297171))
                val endImage = ViewFinder.findChildViewById(2131297200, view) as ImageView?
                    ?: throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131297200))
                // The item root must be a LinearLayout, or this cast throws.
                binding = CheckboxItemBinding(view as LinearLayout, image, label, space, detail, endImage)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Passing parent with attachToRoot false takes the parent's layout params while
            // leaving the view for RecyclerView to attach.
            val itemView = LayoutInflater.from(this.context).inflate(R.layout.item_app_cleaner, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ItemViewHolder

            val viewModel = items[position]
            val binding = itemHolder.binding

            // A null icon makes the !! throw, and the catch swallows it, so a recycled row keeps
            // whatever drawable it showed before.
            try {
                (binding.frame as ImageView).setImageDrawable(viewModel.icon!!)
            } catch (ignored: Throwable) {
            }

            (binding.checkbox as TextView).text = viewModel.url + " " + context.getString(R.string.link_item_suffix)

            val mode = AppListHelper.cleanMode
            val title = viewModel.title
            // A null title throws here, and no catch covers it; a stored time of 0 is treated as
            // unknown.
            val stamp = AppListHelper.getStoredTime(title!!)
            (binding.iconView as TextView).text =
                if (stamp == 0L) context.getString(R.string.link_item_unknown)
                else context.getString(R.string.link_item_last_seen, TimeFormatter.formatDateTime(AppListHelper.getStoredTime(viewModel.title!!)))

            // A new listener is set on each bind, replacing the one a recycled view held for its
            // earlier item.
            itemHolder.itemView.setOnClickListener(ViewClickDispatcher(0, this, viewModel))

            // With 5 items, only position 4 shows the Space; other rows set it to GONE through
            // isVisible.
            val isLast = position == items.size - 1
            (binding.titleView as Space).isVisible = isLast
        }

        /**
         * Counts the same list the adapter was given, so any change to that list needs a notify
         * call before the view shows it.
         */
        override fun getItemCount() = items.size
    }
}
