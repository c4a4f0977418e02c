/*
 * Builds a screen with a switch and an app list, finding six child views by id and throwing with
 * the missing view's resource name if any lookup fails. During creation the switch is set from a
 * boolean read from KeyValueStore and wired to an ActivityCheckListener. A CachedPagingViewModel
 * is also obtained, and its observeAppInstalls is started in a coroutine on scope. AppAdapter
 * renders AppItem rows, binding each row's name, icon and switch, and sends switch changes to a
 * CheckChangeListener built from the adapter and that row's item. The LoadingDialog created in
 * onCreate is dismissed in onDestroy.
 */
package app.norroria.cleaner.ui.noticeclean

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.util.ImageLoader
import com.google.gson.internal.for__2
import dao.NoticeEntry
import dialog.ActivityCheckListener
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.layout.binding.ScanItemBinding
import app.storage.KeyValueStore
import app.layout.binding.MonitorAppItemBinding
import app.cleaner.scan.CheckChangeListener
import app.paging.CachedPagingViewModel
import app.views.ViewFinder

class MonitorNoticeAppActivity : BaseActivity() {
    /**
     * Nullable so that the ?. call in onDestroy does nothing when onCreate threw before the dialog
     * was created.
     */
    var dialog: LoadingDialog? = null
    lateinit var binding: ScanItemBinding
    var viewModel: CachedPagingViewModel? = null
    var adapter: AppAdapter? = null
    val apps = arrayListOf<AppItem>()
    var noticeItems: java.util.ArrayList<NoticeEntry> = arrayListOf()

    override fun getToolbar(): View {
        // Requires binding, which only a successful onCreate sets.
        return binding.badgeView as Toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        darkStatusFont = true
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_monitor_notice_app, null, false)
        // id follows each lookup in turn so the thrown message names whichever view was not found;
        // every nested lookup must succeed to reach the return.
        var id = R.id.check_box
        val checkBox = ViewFinder.findChildViewById(R.id.check_box, view) as SwitchCompat?
        if (checkBox != null) {
            id = R.id.rv_apps
            val listView = ViewFinder.findChildViewById(R.id.rv_apps, view) as RecyclerView?
            if (listView != null) {
                id = R.id.toolbar
                val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?
                if (toolbar != null) {
                    id = R.id.top_layout
                    val topLayout = ViewFinder.findChildViewById(R.id.top_layout, view) as ConstraintLayout?
                    if (topLayout != null) {
                        id = R.id.tv_title
                        val titleView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (titleView != null) {
                            id = R.id.view_icon
                            val iconView = ViewFinder.findChildViewById(R.id.view_icon, view) as ImageView?
                            if (iconView != null) {
                                val root = view as ConstraintLayout
                                binding = ScanItemBinding(root, checkBox, listView, toolbar, topLayout, titleView, iconView)
                                setContentView(root)
                                dialog = LoadingDialog(this)

                                val key = for__2.new__4(byteArrayOf(), byteArrayOf())
                                // decodeBool returns true when nothing is stored under the key,
                                // and the elvis gives false when mmkv itself is null. So the
                                // switch starts on with an empty store and starts off when there
                                // is no store.
                                val hasOpened = KeyValueStore.mmkv?.decodeBool(key, true) ?: false
                                (binding.checkBox as SwitchCompat).isChecked = hasOpened
                                (binding.checkBox as SwitchCompat).setOnCheckedChangeListener(ActivityCheckListener(this@MonitorNoticeAppActivity,
                                    2
                                ))

                                // NewInstanceFactory creates CachedPagingViewModel through its
                                // no-argument constructor, and the provider returns the same
                                // instance to this activity across configuration changes.
                                viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                                    CachedPagingViewModel::class.java)

                                // When scope is null nothing is launched, so observeAppInstalls
                                // does not run.
                                scope?.let {
                                    it.launch {
                                        viewModel?.observeAppInstalls(this@MonitorNoticeAppActivity)
                                    }
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the last id tried into a name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog when the activity is destroyed, so its window does not outlive the
        // activity.
        dialog?.dismiss()
    }

    /**
     * Row model for AppAdapter; enabled is a var, and each bind reads it to set the row's switch.
     */
    data class AppItem(
        val title: String,
        val description: String,
        val icon: Drawable?,
        var enabled: Boolean = false
    )

    /**
     * Rows are read by index from items, and this adapter never changes the list.
     */
    class AppAdapter(
        activity: MonitorNoticeAppActivity,
        val items: List<AppItem>,
        val onToggle: (AppItem, Boolean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Only the activity's Context role is used, for inflating rows and loading icons.
         */
        val context: Context = activity

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Built once per holder when the row view is created, using the same id-by-id lookup
             * and the same failure message as the activity.
             */
            val binding: MonitorAppItemBinding = run {
                var id = R.id.item_icon
                val iconView = ViewFinder.findChildViewById(R.id.item_icon, view) as ImageView?
                if (iconView != null) {
                    id = R.id.item_name
                    val titleView = ViewFinder.findChildViewById(R.id.item_name, view) as TextView?
                    if (titleView != null) {
                        id = R.id.item_switch
                        val toggle = ViewFinder.findChildViewById(R.id.item_switch, view) as SwitchCompat?
                        if (toggle != null) {
                            return@run MonitorAppItemBinding(view as ConstraintLayout, iconView, titleView, toggle)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every row inflates list_item whatever the viewType; attachToRoot is false because
            // RecyclerView adds the view to the parent itself.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.list_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
            val itemHolder = holder as ItemViewHolder
            val item = items[position]
            itemHolder.binding.let { binding ->
                // 设置应用名称
                binding.titleView.text = item.title

                // 设置应用图标
                item.icon?.let { icon ->
                    ImageLoader.load(context, icon, binding.iconView)
                }

                // 设置开关状态
                val toggle = binding.toggle
                toggle.isChecked = item.enabled
                // Each bind sets a new CheckChangeListener, replacing the one from the row's
                // previous item, so the switch reports changes against this position's item.
                toggle.setOnCheckedChangeListener(CheckChangeListener(1, this@AppAdapter, item))
            }
        }

        /**
         * The count follows items, which this adapter does not modify.
         */
        override fun getItemCount() = items.size
    }
}
