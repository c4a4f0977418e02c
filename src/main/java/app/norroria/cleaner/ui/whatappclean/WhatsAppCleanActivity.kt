/*
 * Shows a cleaning screen that registers junk categories, gets storage access and then runs a
 * background scan with a scanning animation. onCreate binds three child views, registers on the
 * event bus and calls initialize. initialize fills FileScanner.tasks, wires the click handlers and
 * picks a permission path by API level, passing one shared action object to every branch.
 * startScan hides the result panel, restarts the animation and scans on the IO dispatcher, posting
 * each reported category back to the UI thread. onActivityResult can start the scan again after a
 * tree URI request, and onDestroy undoes the bus registration made in onCreate.
 */
package app.norroria.cleaner.ui.whatappclean

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.SizeFormatter
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanningView
import ui.clicks.ClickDispatcher
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.internal.for__2
import app.layout.binding.WhatsAppCleanBinding
import app.layout.binding.ScanResultPanelBinding
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.JunkFile
import app.analytics.AuthorityUtils
import app.cleaner.scan.ClickRouter
import app.media.FileScanner
import app.media.JunkCategory
import app.media.startScanJunk
import app.task2.SwitchRunnable
import app.views.ViewFinder
import app.adapter.DialogCancelHandler
import app.adapter.DialogConfirmHandler
import app.adapter.DialogDismissDelegate
import app.adapter.DialogOkHandler
import app.adapter.SaveFlagAction
import app.norroria.cleaner.ui.filevault.PermissionCallback
import app.adapter.WhatsAppCleanAdapter

class WhatsAppCleanActivity : BaseActivity() {

    /**
     * Assigned in onCreate only when all three child views are found, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WhatsAppCleanBinding

    var scanAdapter: WhatsAppCleanAdapter? = null
    var totalSize = 0L
    var storageDialog: ConfirmDialog? = null
    /**
     * When true, onActivityResult starts the scan even if handling the tree URI result returns
     * false, and then resets it.
     */
    var pendingScan = false
    /**
     * A value of zero disables the action button in updateButton.
     */
    var selectedSize = 0L
    var filesProcessed = 0
    var permissionDialog: ConfirmDialog? = null
    val results = ArrayList<JunkFile>()

    companion object {
        const val REQUEST_CODE_PERMISSION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be a ConstraintLayout, because it is cast to one when the binding is
        // built.
        val view = layoutInflater.inflate(2131492931, null, false)
        // id of the child view that is looked up next, reported if it is missing
        var id = 2131296949
        // The lookups are nested so that on failure id still holds the first view that was not
        // found.
        val screenView = ViewFinder.findChildViewById(2131296949, view)
        if (screenView != null) {
            val screen = ScanResultPanelBinding.bind(screenView)
            id = 2131296979
            val scanningView = ViewFinder.findChildViewById(2131296979, view) as ScanningView?
            if (scanningView != null) {
                id = 2131297149
                val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
                if (toolbar != null) {
                    binding = WhatsAppCleanBinding(view as ConstraintLayout, screen, scanningView, toolbar)
                    setContentView(binding.root)
                    // Must run before any bus event can arrive, and it is paired with the
                    // unregister call in onDestroy.
                    BusUtils.register(this)
                    initialize()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // The message ends with the resource name of the missing view.
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * Runs on the main thread whenever an event with this tag is posted.
     */
    @BusUtils.Bus(tag = "BUS_TAG_WHATSAPP_CLOSE_MAIN_ACTIVITY", threadMode = BusUtils.ThreadMode.MAIN)
    fun onCloseActivity() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null until something assigns it, so the refresh is skipped in that case.
        scanAdapter?.notifyDataSetChanged()
        // Below Android 11 runtime permissions are checked; from Android 11 on, all-files access
        // is checked instead.
        val permissionGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionUtils.isGranted(*PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf())))
        } else {
            Environment.isExternalStorageManager()
        }
        // This closes a permission dialog left open by initialize once access has been granted,
        // for example after returning from the settings screen.
        if (permissionGranted) {
            if (permissionDialog?.isShowing == true) {
                permissionDialog?.dismiss()
            }
        }

    }

    override fun getToolbar(): View? = null

    override fun getTitleBarView(): View = binding.toolbar

    private fun initialize() {
        FileScanner.apply {
            // Clearing first keeps categories from an earlier run from staying in the map. Each
            // key equals the category id passed as the first argument, and all twelve ids from 200
            // to 211 appear exactly once.
            tasks.clear()

            tasks[200] = JunkCategory(200, getString(2131755667), 2131165652)
            tasks[201] = JunkCategory(201, getString(2131755662), 2131165647)
            tasks[202] = JunkCategory(202, getString(2131755658), 2131165643)
            tasks[203] = JunkCategory(203, getString(2131755668), 2131165653)
            tasks[204] = JunkCategory(204, getString(2131755666), 2131165651)
            tasks[206] = JunkCategory(206, getString(2131755664), 2131165649)
            tasks[207] = JunkCategory(207, getString(2131755665), 2131165650)
            tasks[210] = JunkCategory(210, getString(2131755663), 2131165648)
            tasks[208] = JunkCategory(208, getString(2131755669), 2131165654)
            tasks[205] = JunkCategory(205, getString(2131755661), 2131165646)
            tasks[211] = JunkCategory(211, getString(2131755659), 2131165644)
            tasks[209] = JunkCategory(209, getString(2131755660), 2131165645)
        }
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 17))
        (binding.screen.firstView as AppCompatButton).setOnClickListener(ClickRouter(this, 18))

        // One action object is shared by every branch below. It is invoked directly when both
        // all-files access and a persisted tree URI exist; otherwise it goes to the permission
        // callback or to the dialog handlers.
        val undoStorageDo = SaveFlagAction(this)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // below android 11
            AuthorityUtils.requestStoragePermission(this, PermissionCallback(undoStorageDo))
        } else {
            // android 11
            if (Environment.isExternalStorageManager()) {
                // With a persisted tree URI no dialog is needed, so the action runs at once.
                if (AuthorityUtils.hasPersistedTreeUri(this)) {
                    undoStorageDo.invoke()
                } else {
                    storageDialog = ConfirmDialog(
                        this,
                        getString(2131755531),
                        null,
                        getString(2131755059),
                        getString(2131755491),
                        DialogDismissDelegate(undoStorageDo),
                        DialogCancelHandler(this, undoStorageDo)
                    )
                    // Assigned on the line above, so it is not null here.
                    storageDialog!!.show()
                }
            } else {
                // Kept in a field so that onResume can dismiss it after access is granted.
                permissionDialog = ConfirmDialog(
                    this,
                    getString(2131755533),
                    null,
                    getString(2131755059),
                    getString(2131755377),
                    DialogOkHandler(this),
                    DialogConfirmHandler(this, undoStorageDo)
                )
                permissionDialog!!.show()
            }
        }
    }

    fun startScan() {
        // A storage dialog that is still visible is dismissed before the scanning view takes over.
        storageDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        // If the application instance is null the flag is not set.
        PDApp.instance?.scanStarted = true
        (binding.screen.root as ConstraintLayout).visibility = View.GONE
        // Stopping first resets the animation when a scan is already running.
        binding.scanningView.stopScan()
        binding.scanningView.startScan(-1)
        binding.scanningView.visibility = View.VISIBLE
        // If scope is null, no scan is launched.
        scope?.launch {
            withContext(Dispatchers.IO) {
                // The scan runs off the main thread. Categories reported as null are dropped, and
                // the others are posted to the UI thread because views may only be changed there.
                startScanJunk(
                    this@WhatsAppCleanActivity,
                    { category: JunkCategory? ->
                        if (category != null) {
                            runOnUiThread(SwitchRunnable(category, this@WhatsAppCleanActivity, category, 1))
                        }
                    },
                    { _: JunkFile ->
                        // found files are not handled on this screen
                    }
                )
            }
        }
    }

    /**
     * For example, selectedSize 0 leaves the button disabled, and any nonzero size enables it with
     * that size formatted into the label.
     */
    fun updateButton() {
        (binding.screen.firstView as AppCompatButton).isEnabled = selectedSize != 0L
        (binding.screen.firstView as AppCompatButton).text = getString(
            2131755243,
            SizeFormatter.formatSize(1, selectedSize)
        )
    }

    // back presses are ignored on this screen
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the destroyed activity gets no more bus
        // events.
        BusUtils.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the tree URI request is handled here. The scan starts if the result was handled or
        // a scan was pending.
        if (requestCode == AuthorityUtils.REQUEST_TREE_URI) {
            if (AuthorityUtils.handleTreeUriResult(this, data) || pendingScan) {
                startScan()
                // Cleared after the scan starts, so a later result starts the scan again only if
                // it is handled.
                pendingScan = false
            }
        }
    }
}
