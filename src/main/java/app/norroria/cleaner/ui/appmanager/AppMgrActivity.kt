/*
 * Shows a list of app entries keyed by package name and removes queued ones one at a time, with
 * interstitial ads around the flow. onCreate builds the view binding by hand and loads an ad. It
 * then either starts loading apps at once or, when AuthorityUtils.isOpAllowed is false, first
 * shows a confirm dialog, which onResume closes once the check passes. processNextApp and
 * onActivityResult form a loop: each pass takes the head of pendingApps and starts an activity for
 * request 999, whose result triggers the next pass until the queue is empty. Removal events arrive
 * through BusUtils in onAppUninstalled, which drops the entry from appList.
 */
package app.norroria.cleaner.ui.appmanager

import app.ads.InterstitialAdLoader
import app.ads.AdLoaderHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.util.SizeFormatter
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import callbacks.AppMgrCallback
import app.cleaner.scan.ClickRouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import app.util.ImageLoader
import com.google.gson.internal.for__2
import app.logging.CrashLogger
import app.views.ViewFinder
import app.barcode.ConfigStrings
import app.layout.binding.ScanItemBinding
import app.layout.binding.ToolbarListBinding
import app.dialog.ConfirmDialog
import ui.clicks.CheckedChangeListener
import app.model.LinkPreview
import app.analytics.AuthorityUtils
import app.storage.KeyValueStore
import java.util.concurrent.CopyOnWriteArrayList

class AppMgrActivity : BaseActivity() {
    /**
     * Set to true by every removal event; confirmExit shows the interstitial before finishing only
     * when it is true.
     */
    var loading = false
    lateinit var binding : ToolbarListBinding
    var appAdapter: AppListAdapter? = null
    var confirmDialog : ConfirmDialog? = null
    /**
     * Copy-on-write list: each removal copies the backing array, so a reader already iterating it
     * keeps a consistent snapshot.
     */
    val appList = CopyOnWriteArrayList<LinkPreview>()
    /**
     * Queue drained from the front by processNextApp; once empty, the button is re-enabled and a
     * fresh ad is loaded.
     */
    val pendingApps = ArrayList<LinkPreview>()

    /**
     * Replaced with a new loader each time the queue drains, so confirmExit shows the most
     * recently requested ad.
     */
    lateinit var adLoader : InterstitialAdLoader

    override fun getToolbar(): View {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        // Assigned ahead of super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it becomes the content view only after every child lookup
        // below succeeds.
        val contentView = layoutInflater.inflate(R.layout.toolbar_list, null, false)
        // Look up each required child view; the first one missing is reported by its resource name
        var missingId = 2131296354
        // missingId is advanced before each lookup, so when the chain stops it holds the id that
        // returned null; e.g. if the button lookup fails, missingId is 2131296472.
        var viewBinding: ToolbarListBinding? = null
        // The LinearLayout, TextView and ProgressBar are only checked for presence;
        // ToolbarListBinding takes the root plus four of the views.
        if ((ViewFinder.findChildViewById(2131296354, contentView) as LinearLayout?) != null) {
            missingId = 2131296397
            if ((ViewFinder.findChildViewById(2131296397, contentView) as TextView?) != null) {
                missingId = 2131296472
                val button = ViewFinder.findChildViewById(2131296472, contentView) as AppCompatButton?
                if (button != null) {
                    missingId = 2131296764
                    val frame = ViewFinder.findChildViewById(2131296764, contentView) as FrameLayout?
                    if (frame != null) {
                        missingId = 2131296966
                        val recyclerView = ViewFinder.findChildViewById(2131296966, contentView) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131296978
                            if ((ViewFinder.findChildViewById(2131296978, contentView) as ProgressBar?) != null) {
                                missingId = 2131297149
                                val toolbar = ViewFinder.findChildViewById(2131297149, contentView) as Toolbar?
                                if (toolbar != null) {
                                    viewBinding = ToolbarListBinding(contentView as ConstraintLayout, button, frame, recyclerView, toolbar)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view throws here with its resource name appended to a prefix, before
        // setContentView, so the activity never shows a partial layout.
        binding = viewBinding ?: throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + contentView.resources.getResourceName(missingId)
        )
        setContentView(contentView)
        // Creating the loader here initialises the lateinit adLoader before confirmExit or
        // onBackPressed can read it.
        adLoader = AdLoaderHelper.loadInterstitial(this, ConfigStrings.tryLabel, AppMgrCallback(this))
        val startScan = LoadAppsLauncher(this)
        // When the check fails, loading is not started here; startScan is handed to both dialog
        // handlers instead.
        if (!AuthorityUtils.isOpAllowed(this)) {
            confirmDialog = ConfirmDialog(
                this@AppMgrActivity,
                getString(R.string.activate_really_title),
                getString(R.string.activate_real_message),
                getString(R.string.enter_the_settings),
                getString(R.string.cancel),
                DialogDismissHandler(startScan),
                DialogConfirmHandler(this@AppMgrActivity, startScan)
            )
            confirmDialog?.show()
        } else startScan()


        callback = AppMgrExitAction(this@AppMgrActivity)
        binding.button.setOnClickListener(ClickRouter(this, 1))
        // Registration lets onAppUninstalled receive its tagged events; onDestroy unregisters.
        BusUtils.register(this)
        KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
    }

    /**
     * processNextApp calls this with true once the queue is empty, restoring both clickability and
     * enabled state of the button.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.button.isClickable = enabled
        binding.button.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not inspected, so a cancelled removal still advances to the next app; an
        // activity that is no longer alive starts no further removal.
        if (requestCode  == 999) {
            if (ActivityUtils.isActivityAlive(this)) {
                processNextApp()
            }
        }
    }

    // Asks the system to uninstall the next pending app; 999 brings the result back here
    fun processNextApp() {
        if (pendingApps.size > 0) {
            try {
                // The entry is removed before the intent is built, so one whose launch throws is
                // dropped rather than retried.
                val app = pendingApps.removeAt(DEFAULT_FLAG)
                // title serves as the package name here, as it does when onAppUninstalled matches
                // the event string against it.
                val pkgName = app.title
                val intent = Intent(
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + pkgName)
                )
                startActivityForResult(intent, 999)
            } catch (ignored: Exception) {
            }
        } else {
            setControlsEnabled(true)
            // After the last removal, a new interstitial and the stored flag are set, repeating
            // what onCreate does at startup.
            adLoader = AdLoaderHelper.loadInterstitial(this, ConfigStrings.tryLabel, AppMgrCallback(this))
            KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
        }
    }

    /**
     * BusUtils delivers posts with this tag on the main thread; the payload string is compared
     * against each entry's title.
     */
    @BusUtils.Bus(tag = "android.intent.action.PACKAGE_FULLY_REMOVED", threadMode = BusUtils.ThreadMode.MAIN)
    fun onAppUninstalled(appInfo: String) {
        // Set before the lookup, so any event, even one matching no entry, makes confirmExit show
        // the ad.
        loading  = true
        try {
            val app = appList.firstOrNull{it.title == appInfo}
            // isAppInstalled is rechecked, so an entry stays in the list if its package is still
            // present.
            if (app != null && !AppUtils.isAppInstalled(app.title)) {
                appList.remove(app)
                // Refreshes every row; while appAdapter is null the list still shrinks but nothing
                // is redrawn.
                appAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * With loading true, finishWithBack runs from the ad's callback; if showAd throws, the
     * activity finishes directly.
     */
    fun confirmExit() {
        if (loading) {
            try {
                adLoader.showAd({ finishWithBack() }, null)
            } catch (_: Exception) {
                finishWithBack()
            }
        } else finishWithBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses the dialog only when it is still showing and the check now passes.
        if (AuthorityUtils.isOpAllowed(this) && (confirmDialog?.isShowing == true))
            confirmDialog?.dismiss()
    }

    /**
     * Renders each entry with icon, title and checkbox, plus size and age rows when the check
     * passed; checkbox changes go to a CheckedChangeListener built from the entry, this adapter
     * and 2.
     */
    class AppListAdapter(
        activity: AppMgrActivity, val apps: CopyOnWriteArrayList<LinkPreview>, val clickCallback: (Boolean, LinkPreview) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val context: Context = activity
        /**
         * Evaluated once at construction, so a later change in the check's result does not alter
         * rows drawn by this adapter instance.
         */
        val showDetails : Boolean = AuthorityUtils.isOpAllowed(activity)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.template_holder_normal, parent, false)
            return AppViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = (holder as AppViewHolder)
            val app = apps[position]
            // icon is asserted non-null; an entry without one throws while binding.
            ImageLoader.load(context, app.icon!!, viewHolder.binding.iconView)
            viewHolder.binding.titleView.text = app.url
            val checkbox: CompoundButton = viewHolder.binding.checkBox as AppCompatCheckBox
            checkbox.isChecked = app.enabled
            val detailsView = viewHolder.binding.divider as TextView
            detailsView.isVisible = showDetails
            val flagsView = viewHolder.binding.contentView as TextView
            flagsView.isVisible = showDetails
            if (showDetails) {
                detailsView.text  = SizeFormatter.formatSize(1, app.createdAt)
                val timestamp = app.updatedAt
                // updatedAt of 0 selects the plain string; otherwise getTimeSpanByNow gives whole
                // days relative to now, negative for the past: 5 days ago gives -5, shown as 5
                // through -t, while -2, -1 or 0 fall to the yesterday string.
                val text : String? = if (timestamp == 0L) context.getString(R.string.blacklisted)
                else {
                    val t = (TimeUtils.getTimeSpanByNow(timestamp, TimeConstants.DAY))
                    if (t < -2L) context.getString(R.string.blacklisted_days, -t)
                    else context.getString(R.string.blacklisted_yesterday)
                }
                flagsView.text = text
            }
            // Attached after isChecked is set, so restoring the bound state does not go through
            // this new listener.
            checkbox.setOnCheckedChangeListener(CheckedChangeListener(app, this, 2))
        }

        override fun getItemCount(): Int {
            return apps.size
        }

        inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Built in init with the same lookup chain as onCreate; the item root must be a
             * RelativeLayout or the cast throws.
             */
            val binding : ScanItemBinding

            init {
                // Look up each required child view; the first one missing is reported by its resource name
                var missingId = 2131296386
                // As in onCreate, missingId tracks the id being looked up; e.g. a missing checkbox
                // leaves it at 2131296997 for the error message.
                var itemBinding: ScanItemBinding? = null
                val iconView = ViewFinder.findChildViewById(2131296386, itemView) as ImageView?
                if (iconView != null) {
                    missingId = 2131296391
                    val firstText = ViewFinder.findChildViewById(2131296391, itemView) as TextView?
                    if (firstText != null) {
                        missingId = 2131296393
                        val secondText = ViewFinder.findChildViewById(2131296393, itemView) as TextView?
                        if (secondText != null) {
                            missingId = 2131296997
                            val checkBox = ViewFinder.findChildViewById(2131296997, itemView) as AppCompatCheckBox?
                            if (checkBox != null) {
                                missingId = 2131297171
                                val thirdText = ViewFinder.findChildViewById(2131297171, itemView) as TextView?
                                if (thirdText != null) {
                                    missingId = 2131297200
                                    val lineView = ViewFinder.findChildViewById(2131297200, itemView)
                                    if (lineView != null) {
                                        itemBinding = ScanItemBinding(
                                            itemView as RelativeLayout, iconView, firstText, secondText,
                                            checkBox, thirdText, lineView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                binding = itemBinding ?: throw NullPointerException(
                    for__2.new__4(byteArrayOf(), byteArrayOf()) + itemView.resources.getResourceName(missingId)
                )
            }
        }
    }

    companion object {
        /**
         * Index 0 for removeAt, which makes pendingApps a first-in, first-out queue.
         */
        const val DEFAULT_FLAG : Int = 0x0
    }
}
