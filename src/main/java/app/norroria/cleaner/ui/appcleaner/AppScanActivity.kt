/*
 * Runs a junk scan for one installed app and lets the user pick what to clean. onCreate binds the
 * layout by hand, fills a LinkPreview with the app's name, package and icon from the intent, then
 * checks storage access and either starts at once or first shows a ConfirmDialog. startScan
 * launches startScanJunk on the activity's scope and posts each progress report to the UI thread
 * through ScanProgressRunnable. selectedGroups and totalSize hold the current selection, and
 * updateStartButton shows that total on the clean button. A back press first closes an open
 * AppJunkFragment through restoreScanPage before it leaves the screen.
 */
package app.norroria.cleaner.ui.appcleaner

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanningView
import app.layout.binding.AppScanBinding
import app.layout.binding.CheckBoxFormBinding
import app.layout.binding.ScanResultPanelBinding
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import app.dialog.ConfirmDialog
import app.analytics.AuthorityUtils
import app.util.IconHelper
import app.model.ItemGroup
import app.model.JunkGroup
import app.model.LinkPreview
import app.cleaner.scan.CheckedChangeHandler
import app.cleaner.scan.ClickHandler
import app.cleaner.scan.DialogDismissAction
import app.cleaner.scan.RequestTreeAccessAction
import app.cleaner.scan.FinishScanAction
import app.cleaner.scan.JunkScanner
import app.norroria.cleaner.ui.filevault.PermissionCallback
import app.cleaner.scan.ScanDialogLambda
import app.cleaner.scan.ScanProgressRunnable
import app.cleaner.scan.ScanResultCoroutine
import app.cleaner.scan.ScanStartLambda
import app.cleaner.scan.startScanJunk
import kotlinx.coroutines.launch
import app.storage.KeyValueStore
import app.views.ViewFinder

/**
 * Scans the junk files of the single app whose package name comes with the launching intent.
 */
class AppScanActivity : BaseActivity() {

    /**
     * Assigned once in onCreate. Because it is lateinit, any access before that throws.
     */
    lateinit var binding: AppScanBinding
    /**
     * Stays null when the intent carries no package name, and then startScan only resets the
     * scanning view.
     */
    var linkPreview: LinkPreview? = null
    var adapter: AppScanAdapter? = null
    var allFilesDialog: ConfirmDialog? = null
    var storagePermissionDialog: ConfirmDialog? = null
    /**
     * The sum of the sizes of the groups in selectedGroups. setItemChecked keeps it up to date and
     * prepareList resets it.
     */
    var totalSize = 0L
    /**
     * Read in onActivityResult. When it is true, the scan starts even if the tree URI result is
     * not accepted, and the flag is then cleared.
     */
    var pendingStart = false
    /**
     * setItemChecked checks membership before adding or removing, so a group is never counted
     * twice.
     */
    val selectedGroups = ArrayList<ItemGroup>()

    companion object {
        const val INITIAL_COUNT = 0
    }

    /**
     * Calling stopScan before startScan(-1) resets an animation that is still running, so a
     * repeated call starts from a clean state.
     */
    fun startScan() {
        allFilesDialog?.takeIf { it.isShowing }?.dismiss()
        (binding.adSize as ScanningView).visibility = View.VISIBLE
        ((binding.placementInfo as ScanResultPanelBinding).root as ConstraintLayout).visibility = View.GONE
        (binding.adSize as ScanningView).stopScan()
        (binding.adSize as ScanningView).startScan(-1)
        linkPreview?.let { preview ->
            val scanner = JunkScanner()
            val coroutineScope = scope
            // onCreate sets title to the package name together with creating the preview, so the
            // non-null assertion holds for previews made there.
            val packageName = preview.title!!
            val onProgress = { progress: Int, groups: ArrayList<JunkGroup>? ->
                if (ActivityUtils.isActivityAlive(this)) {
                    runOnUiThread(ScanProgressRunnable(this, progress, groups))
                }
            }
            // When scope is null, no scan is launched and the scanning view is left running.
            if (coroutineScope != null) {
                coroutineScope.launch { startScanJunk(onProgress, this@AppScanActivity, scanner, packageName) }
            }
        }
    }

    override fun onBackPressed() {
        // Runs the default back behaviour, then stops the scanning animation and unregisters the
        // view from BusUtils so it gets no further bus events.
        val exitAction = {
            super.onBackPressed()
            val scanningView = binding.adSize as ScanningView
            scanningView.stopScan()
            BusUtils.unregister(scanningView)
        }
        try {
            // While an AppJunkFragment is attached, back returns to the list instead of leaving.
            // Any exception during the lookup falls back to leaving.
            FragmentUtils.findFragment(supportFragmentManager, AppJunkFragment::class.java).let { fragment ->
                if (fragment != null && fragment is AppJunkFragment) {
                    restoreScanPage(fragment)
                } else exitAction()
            }
        } catch (exception: Exception) { exitAction() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent because the root itself becomes the content view.
        val root = layoutInflater.inflate(2131492897, null, false)
        // The layout is bound by hand; the first missing child's id goes into the error message.
        var missingId = 2131296660
        val resultFragment = ViewFinder.findChildViewById(2131296660, root) as FragmentContainerView?
        if (resultFragment != null) {
            missingId = 2131296949
            val layoutView = ViewFinder.findChildViewById(2131296949, root)
            if (layoutView != null) {
                val layout = ScanResultPanelBinding.bind(layoutView)
                missingId = 2131296979
                val scanningView = ViewFinder.findChildViewById(2131296979, root) as ScanningView?
                if (scanningView != null) {
                    missingId = 2131297149
                    val toolbar = ViewFinder.findChildViewById(2131297149, root) as Toolbar?
                    if (toolbar != null) {
                        val contentLayout = root as ConstraintLayout
                        // The binding is built only after all four children are found. Otherwise
                        // the lookup chain falls through to the throw below.
                        binding = AppScanBinding(contentLayout, resultFragment, layout, scanningView, toolbar)
                        setContentView(contentLayout)
                        // If the intent is null or the extra is absent, the result is an empty
                        // string. The preview setup is then skipped and linkPreview stays null.
                        val packageName = intent?.getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf())) ?: ""
                        if (packageName.isNotEmpty()) {
                            val preview = LinkPreview()
                            linkPreview = preview
                            // url holds the display name, which is used for the toolbar title and
                            // the scanning title.
                            preview.url = AppUtils.getAppName(packageName)
                            preview.title = packageName
                            // getApplicationIcon throws when the package is not installed, so a
                            // bundled drawable is used instead.
                            preview.icon = try {
                                packageManager.getApplicationIcon(packageName)
                            } catch (e: Exception) {
                                ResourceUtils.getDrawable(2131165476)
                            }
                            (binding.adTarget as Toolbar).title = preview.url
                            (binding.adSize as ScanningView).setScanIcon(preview.icon!!)
                            (binding.adSize as ScanningView).setScanTitle(getString(2131755568, preview.url))
                        }

                        val start = ScanStartLambda(this)
                        // Below Android 11, the runtime storage permission is requested and start
                        // runs from PermissionCallback. From Android 11 on, all-files access is
                        // checked instead.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                            AuthorityUtils.requestStoragePermission(this, PermissionCallback(start))
                        } else {
                            if (Environment.isExternalStorageManager()) {
                                // With all-files access and a persisted tree URI, the scan starts
                                // at once. Otherwise a dialog is shown whose cancel and confirm
                                // actions are both given start.
                                if (AuthorityUtils.hasPersistedTreeUri(this)) {
                                    start.invoke()
                                } else {
                                    allFilesDialog = ConfirmDialog(this, getString(2131755531),
                                        cancelText = getString(2131755059),
                                        confirmText = getString(2131755491),
                                        onCancel = DialogDismissAction(start),
                                        onConfirm = RequestTreeAccessAction(this, start))
                                    allFilesDialog?.show()
                                }
                            } else {
                                // The dialog is kept in a field so that onResume can close it once
                                // access has been granted elsewhere.
                                storagePermissionDialog = ConfirmDialog(this, getString(2131755533),
                                    cancelText = getString(2131755059),
                                    confirmText = getString(2131755377),
                                    onCancel = FinishScanAction(this),
                                    onConfirm = ScanDialogLambda(this, start))
                                storagePermissionDialog?.show()
                            }
                        }
                        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
                        // mmkv may be null, and then nothing is stored.
                        KeyValueStore.mmkv?.encode(key, true)
                        // This is the only successful exit. Reaching the throw means one of the
                        // four children was missing.
                        return
                    }
                }
            }
        }
        // The message ends with the resource name of the last id that was looked up, as tracked in
        // missingId.
        throw NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Access is rechecked on every resume, for example after returning from the system
        // settings. This only closes the dialog; it does not start a scan.
        val granted = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R)
            PermissionUtils.isGranted(*PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf())))
        else Environment.isExternalStorageManager()
        if (granted) storagePermissionDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * The button is enabled only while totalSize is nonzero, and its text shows the formatted
     * total.
     */
    fun updateStartButton() {
        ((binding.placementInfo as ScanResultPanelBinding).firstView as AppCompatButton).isEnabled = totalSize != 0L
        ((binding.placementInfo as ScanResultPanelBinding).firstView as AppCompatButton).text =
            getString(2131755243, SizeFormatter.formatSize(1, totalSize))
    }

    /** Cleans the selected junk, as the clean button of the result list does. */
    fun cleanTrash() {
        scope.launch { ScanResultCoroutine(this@AppScanActivity).run() }
    }

    /** Empties the selection before a new result list is shown. */
    fun prepareList() {
        // Clearing the list and the total together keeps them consistent. Refreshing the button
        // then disables it, because the total is zero.
        selectedGroups.clear()
        totalSize = 0L
        updateStartButton()
    }

    /** Shows the changed selection in the list and on the clean button. */
    fun refreshScanResult() {
        adapter?.notifyDataSetChanged()
        updateStartButton()
    }

    /**
     * The flag is always written, but the list and the total change only when membership changes.
     * For example, checking groups of 300 and 200 bytes gives 500, checking the 300 one again
     * leaves 500, and unchecking it gives 200.
     */
    fun setItemChecked(group: ItemGroup, selected: Boolean) {
        group.selected = selected
        // This does not refresh the button; refreshScanResult does that.
        if (selected && !selectedGroups.contains(group)) {
            selectedGroups.add(group)
            totalSize += group.size
        } else if (!selected && selectedGroups.contains(group)) {
            selectedGroups.remove(group)
            totalSize -= group.size
        }
    }

    override fun getToolbar(): View = binding.adTarget as Toolbar

    /**
     * Removes the fragment, hides its container, and then refreshes the list and the button so
     * they show the current selection. ImmersionBar is initialised again to reapply the bar
     * styling for this screen.
     */
    fun restoreScanPage(fragment: Fragment) {
        FragmentUtils.remove(fragment)
        (binding.requestInfo as FragmentContainerView).visibility = View.GONE
        adapter?.notifyDataSetChanged()
        updateStartButton()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.init()
    }

    /**
     * Each row gets its click and check listeners from ClickHandler and CheckedChangeHandler,
     * built with this adapter and the row's group.
     */
    class AppScanAdapter(
        val activity: AppCompatActivity,
        val items: ArrayList<JunkGroup>,
        val onItemCheckedChange: (JunkGroup, Boolean) -> Unit,
        val onItemClick: (JunkGroup) -> Unit
    ) : RecyclerView.Adapter<AppScanAdapter.AppScanViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppScanViewHolder {
            val row = LayoutInflater.from(activity).inflate(2131493007, parent, false)
            return AppScanViewHolder(row)
        }

        override fun onBindViewHolder(holder: AppScanViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class AppScanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val rowBinding = CheckBoxFormBinding.bind(view)

            fun bind(group: JunkGroup) {
                IconHelper.loadResource(activity, group.iconId, rowBinding.imageView as ImageView)
                (rowBinding.listView as TextView).text = group.title
                val labelView = rowBinding.labelView
                val checkBox = rowBinding.headerView as AppCompatCheckBox
                val valueView = rowBinding.valueView
                // A group of size zero shows fixed text, cannot be checked by tapping, hides its
                // label and uses a separate text colour.
                if (group.size == 0L) {
                    valueView.text = activity.getString(2131755485)
                    checkBox.isClickable = false
                    labelView.visibility = View.GONE
                    valueView.setTextColor(activity.resources.getColor(2131034180))
                } else {
                    valueView.text = SizeFormatter.formatSize(1, group.size)
                    checkBox.isClickable = true
                    labelView.visibility = View.VISIBLE
                    valueView.setTextColor(activity.resources.getColor(2131034176))
                }
                // Kind 1 hides the label whatever the size, overriding the branch above.
                if (group.kind == 1) labelView.visibility = View.GONE
                checkBox.isChecked = group.checked
                (rowBinding.footerView as LinearLayout).setOnClickListener(ClickHandler(0, group, this@AppScanAdapter))
                // A fresh listener replaces the previous one on every bind, so a recycled holder
                // reports the group it now shows.
                checkBox.setOnCheckedChangeListener(CheckedChangeHandler(group, this@AppScanAdapter, 0))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AuthorityUtils.REQUEST_TREE_URI) {
            // The `||` short-circuits, so pendingStart is consulted only when handleTreeUriResult
            // returns false.
            if (AuthorityUtils.handleTreeUriResult(this, data) || pendingStart) {
                startScan()
                pendingStart = false
            }
        }
    }
}
