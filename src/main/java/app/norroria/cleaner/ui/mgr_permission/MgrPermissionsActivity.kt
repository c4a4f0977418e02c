/*
 * Shows three permission entries, each carrying whether that permission is currently granted, in a
 * list screen whose views are looked up by id when the activity is created. onCreate must run
 * first because it sets binding, which getToolbar and onResume both read. Each onResume rebuilds
 * the entries into the shared items list, sorted with FlagComparator. On the first pass it
 * attaches a new ItemAdapter; after that it only tells the existing adapter that the list changed,
 * so coming back to the screen refreshes the shown states.
 */
package app.norroria.cleaner.ui.mgr_permission

import app.analytics.AuthorityUtils
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.layout.binding.ScreenRootBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.internal.for__2
import list.FlagComparator
import list.ItemAdapter
import list.ListItem
import app.views.ViewFinder

class MgrPermissionsActivity : BaseActivity() {

    /**
     * Set only in onCreate, and only when both views are found: first holds the RecyclerView and
     * second the Toolbar.
     */
    lateinit var binding: ScreenRootBinding
    /**
     * The adapter is given this same list instance, and onResume refills it in place instead of
     * replacing it, so the adapter sees the new entries.
     */
    val items = arrayListOf<ListItem>()
    var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_mgr_permissions, null, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // the view that is missing.
        var id = R.id.list_view
        val listView = ViewFinder.findChildViewById(R.id.list_view, view) as RecyclerView?
        if (listView != null) {
            id = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?
            if (toolbar != null) {
                val root = view as LinearLayout
                binding = ScreenRootBinding(root, listView, toolbar)
                setContentView(root)
                (binding.second as Toolbar).title = getString(app.norroria.cleaner.R.string.permission_manager) + " " + getString(R.string.cleaner)
                return
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name of
        // that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun getToolbar(): View {
        return binding.second as Toolbar
    }

    override fun onResume() {
        super.onResume()

        try {
            val item1 = ListItem(
                1,
                getString(app.norroria.cleaner.R.string.notification_access),
                getString(app.norroria.cleaner.R.string.notification_reminder),
                app.norroria.cleaner.R.drawable.ic_permission_notification,
                enabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below API level 30 the state comes from PermissionUtils for the named
                    // permission group; from level 30 on it comes from the all-files access check
                    // instead.
                    PermissionUtils.isGranted(*PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf())))
                } else Environment.isExternalStorageManager()
            )

            val item2 = ListItem(
                2,
                getString(app.norroria.cleaner.R.string.usage_statistics_access),
                getString(app.norroria.cleaner.R.string.permission_granted),
                app.norroria.cleaner.R.drawable.ic_permission_op,
                AuthorityUtils.isOpAllowed(this) == true
            )

            val item3 = ListItem(
                3,
                getString(R.string.float_window_permission),
                getString(R.string.float_window_desc),
                R.drawable.ic_permission_floating,
                enabled = PermissionUtils.isGrantedDrawOverlays()
            )

            val listOfAll = listOf(item1, item2, item3)
            items.clear()
            // The entries are built before clear runs, so an exception while building them is
            // caught and items keeps its previous contents.
            items.addAll(listOfAll.sortedWith(FlagComparator<ListItem>()))
        } catch (e: Exception) {
        }

        // The first resume creates the adapter over items and attaches it; later resumes only call
        // notifyDataSetChanged, because the adapter already holds the same list.
        if (adapter == null) {
            adapter = ItemAdapter(this, items) {}
            (binding.first as RecyclerView).layoutManager = LinearLayoutManager(this)
            (binding.first as RecyclerView).adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
