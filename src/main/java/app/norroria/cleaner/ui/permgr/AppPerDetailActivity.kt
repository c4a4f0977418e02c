/*
 * Shows the permission entries of one app in a list and lets each entry lead to a system settings
 * screen. onCreate reads a package name and a list of PerInfo from a bundle nested in the
 * launching intent, titles the toolbar with that app's name, and either hands the list to
 * PermissionAdapter or reveals the content layout when the list is empty. onRestart runs
 * PermissionIndex.markGranted over the same list and redraws it, so the rows reflect any change
 * made while the screen was stopped. The adapter picks an icon and row visibility per entry, and
 * openPermissionSettings builds an intent from an entry's label and name, with a fallback intent
 * when the first start fails.
 */
package app.norroria.cleaner.ui.permgr

import app.bigfile.list.ActionClickListener
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.ui.base.BaseActivity
import bindings.BatteryInfoLayoutBinding
import app.layout.binding.ToolbarLayoutBinding
import ui.clicks.ClickDispatcher
import com.blankj.utilcode.util.AppUtils
import com.google.gson.internal.for__2
import app.util.IconHelper
import app.permission.index.PerItemClickListener
import app.permission.index.PermissionIndex
import app.permission.index.PermissionLists
import app.views.ViewFinder

class AppPerDetailActivity : BaseActivity() {

    // Inflates the layout and binds the required views; throws if one of them is missing
    private val binding: ToolbarLayoutBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The layout is inflated with no parent and without attaching; setContentView attaches the
        // root later.
        val view = layoutInflater.inflate(2131492896, null, false)
        // id always holds the id of the view being looked up, so when a lookup returns null the
        // thrown message names exactly that view.
        var id = 2131296864
        val contentLayout = ViewFinder.findChildViewById(2131296864, view) as LinearLayout?
        if (contentLayout != null) {
            id = 2131296917
            val recyclerView = ViewFinder.findChildViewById(2131296917, view) as RecyclerView?
            if (recyclerView != null) {
                id = 2131297149
                val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
                if (toolbar != null) {
                    // Reached only when all three views exist; the root is cast to
                    // ConstraintLayout, so another root type would throw ClassCastException here
                    // instead of the exception below.
                    return@lazy ToolbarLayoutBinding(view as ConstraintLayout, contentLayout, recyclerView, toolbar)
                }
            }
        }
        // Reached only after a failed lookup, with id still set to the missing view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * Stays null unless onCreate has both a package name and a non-empty list; onRestart calls it
     * with ?. and so redraws nothing in that case.
     */
    private var adapter: PermissionAdapter? = null
    private var packageName: String? = null
    /**
     * The adapter receives this same list object, not a copy, so whatever markGranted changes in
     * these entries is what the adapter draws after notifyDataSetChanged.
     */
    private val items = ArrayList<PerInfo>()

    /**
     * Reading binding here inflates the layout if nothing has read it yet.
     */
    override fun getToolbar(): View {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding inflates the layout and finds its views on first use; a missing view
        // throws before anything is shown.
        setContentView(binding.rootLayout)
        darkStatusFont = false
        // All three extras come from one nested bundle; with no intent or no bundle, packageName
        // stays null and items stays empty.
        val bundle = intent?.getBundleExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        packageName = bundle?.getString(for__2.new__4(byteArrayOf(), byteArrayOf()))
        @Suppress("UNCHECKED_CAST")
        val extraInfo = bundle?.getParcelableArrayList<PerInfo>(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // A missing list is treated as empty rather than failing.
        items.addAll(extraInfo ?: emptyList())
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 12))
        // Without a package name nothing below runs: no title, no adapter, and the content layout
        // keeps its inflated visibility.
        packageName?.let {
            binding.toolbar.title = AppUtils.getAppName(it)
            if (items.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(this@AppPerDetailActivity, LinearLayoutManager.VERTICAL, false)
                adapter = PermissionAdapter(this@AppPerDetailActivity, items)
                binding.recyclerView.adapter = adapter
            } else {
                // The content layout is made visible only for a known package whose list is empty.
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }//onCreate

    /**
     * Runs each time the activity returns from the stopped state, such as after a settings screen
     * opened from a row is closed.
     */
    override fun onRestart() {
        super.onRestart()
        try {
            // Guards the items[0] read on the next line.
            if (items.isEmpty()) return
            // The first entry's name is used as the package to look up, and GET_PERMISSIONS asks
            // for the permission data in the returned PackageInfo.
            val pkgInfo = packageManager.getPackageInfo(items[0].name, PackageManager.GET_PERMISSIONS)
            PermissionIndex.markGranted(items, pkgInfo)
            // Any throwable from the lookup or marking skips this redraw and is swallowed, leaving
            // the rows as they were.
            adapter?.notifyDataSetChanged()
        } catch (e: Throwable) {
        }
    }

    /**
     * Builds one row per PerInfo, using a single view type and a single row layout.
     */
    class PermissionAdapter(val context: Context, items: ArrayList<PerInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: List<PerInfo> = items

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates into the parent for layout parameters but does not attach; RecyclerView
            // attaches the row itself.
            val view = LayoutInflater.from(context).inflate(2131492984, viewGroup, false)
            return PermissionViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            // onCreateViewHolder only ever returns PermissionViewHolder, so this cast holds for
            // every bound holder.
            val iconHolder = holder as PermissionViewHolder
            val item = items[i]
            val label = item.label
            // String when compares with equals and the first matching branch wins; a label
            // matching none of the listed strings gets the drawable in the else branch.
            val iconResId = when (label) {
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165591
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165579
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165584
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165576
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165577
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165578
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165593
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165589
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165585
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165580
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165597
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165583
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165590
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165581
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165582
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165586
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165594
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> 2131165592
                else -> 2131165596
            }
            IconHelper.loadResource(context, iconResId, holder.binding.iconView as ImageView)
            (holder.binding.labelText as TextView).text = item.description
            // An empty group hides the second text with GONE, so it takes no space; otherwise the
            // group is shown.
            val value = item.group
            if (value.isEmpty()) {
                holder.binding.valueText.visibility = View.GONE
            } else {
                holder.binding.valueText.text = value
                holder.binding.valueText.visibility = View.VISIBLE
            }
            (holder.binding.itemView as SwitchCompat).isChecked = item.granted
            // Entries with one particular label always count as valid; any other label counts only
            // when PermissionLists.permissionArray contains it.
            val isValidPermission = if (item.label != for__2.new__4(byteArrayOf(), byteArrayOf())) {
                item.label in PermissionLists.permissionArray
            } else true
            // Exactly one of cardView and the switch is visible: valid entries show the card,
            // others show the switch.
            if (isValidPermission) {
                holder.binding.cardView.visibility = View.VISIBLE
                holder.binding.itemView.visibility = View.GONE
            } else {
                holder.binding.cardView.visibility = View.GONE
                holder.binding.itemView.visibility = View.VISIBLE
            }
            // lottieView is shown for enabled entries and removed from layout for disabled ones.
            holder.binding.lottieView.visibility = if (!item.enabled) View.GONE else View.VISIBLE
            // Listeners are replaced on each bind so that, after recycling, they act on the entry
            // now in this row.
            holder.binding.iconView.setOnClickListener(ActionClickListener(4, item, this))
            holder.binding.titleView.setOnClickListener(PerItemClickListener(item, iconHolder, this))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            // Binds the item views; throws if one of them is missing
            val binding: BatteryInfoLayoutBinding = run {
                // Same pattern as the activity binding: eight lookups in fixed order, with id
                // naming the view whose lookup failed.
                var id = 2131296396
                val startImage = ViewFinder.findChildViewById(2131296396, view) as ImageView?
                if (startImage != null) {
                    id = 2131296431
                    val rowLayout = ViewFinder.findChildViewById(2131296431, view) as RelativeLayout?
                    if (rowLayout != null) {
                        id = 2131296916
                        val firstText = ViewFinder.findChildViewById(2131296916, view) as TextView?
                        if (firstText != null) {
                            id = 2131296918
                            val middleImage = ViewFinder.findChildViewById(2131296918, view) as ImageView?
                            if (middleImage != null) {
                                id = 2131296920
                                val secondText = ViewFinder.findChildViewById(2131296920, view) as TextView?
                                if (secondText != null) {
                                    id = 2131296921
                                    val toggle = ViewFinder.findChildViewById(2131296921, view) as SwitchCompat?
                                    if (toggle != null) {
                                        id = 2131296924
                                        val endImage = ViewFinder.findChildViewById(2131296924, view) as ImageView?
                                        if (endImage != null) {
                                            id = 2131297200
                                            val frame = ViewFinder.findChildViewById(2131297200, view) as FrameLayout?
                                            if (frame != null) {
                                                // Reached only when all eight views exist; the row
                                                // root must be a RelativeLayout for this cast.
                                                return@run BatteryInfoLayoutBinding(
                                                    view as RelativeLayout, startImage, rowLayout,
                                                    firstText, middleImage, secondText, toggle, endImage, frame
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // id still names the view whose lookup returned null.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
            }

            companion object {

                @JvmStatic
                fun openPermissionSettings(context: Context, item: PerInfo) {
                    // The outer catch swallows every throwable, including one from the final
                    // startActivity, so a failed start shows nothing.
                    try {
                        val permissionName = item.name
                        val permissionLable = item.label
                        // Either starts an intent directly and returns, or yields a fallback intent started below
                        val intent = when (permissionLable) {
                            // For this label, an intent with a data URI built from a fixed prefix
                            // and the entry's name is started directly; if starting throws, for
                            // example with ActivityNotFoundException, the catch yields a data-less
                            // fallback intent that the code after the when starts.
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> try {
                                val dataIntent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                                dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                dataIntent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + permissionName)
                                context.startActivity(dataIntent)
                                return
                            } catch (e: Throwable) {
                                Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            }
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> try {
                                val dataIntent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                                dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                dataIntent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + permissionName)
                                context.startActivity(dataIntent)
                                return
                            } catch (e: Throwable) {
                                Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            }
                            // On API 30 (R) and later the data intent is started with no inner
                            // try, so a failure here goes to the outer catch; on older versions
                            // the data-less intent is returned instead.
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val dataIntent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                                    dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    dataIntent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + permissionName)
                                    context.startActivity(dataIntent)
                                    return
                                }
                                Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            }
                            // These two labels skip the data URI and go straight to a data-less
                            // intent.
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            for__2.new__4(byteArrayOf(), byteArrayOf()) -> try {
                                val dataIntent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                                dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                dataIntent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + permissionName)
                                context.startActivity(dataIntent)
                                return
                            } catch (e: Throwable) {
                                Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            }
                            else -> try {
                                val dataIntent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                                dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                dataIntent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + permissionName)
                                context.startActivity(dataIntent)
                                return
                            } catch (e: Throwable) {
                                Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                            }
                        }
                        // Fallback intents lack FLAG_ACTIVITY_NEW_TASK, and Android requires that
                        // flag when startActivity is called from a context that is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }
}
