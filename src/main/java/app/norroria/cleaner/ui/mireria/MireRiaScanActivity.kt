/*
 * Runs a junk-file scan screen: onCreate inflates the layout, checks its views, builds
 * MireRiaScanBinding, then, based on Android version and storage access, either starts the scan,
 * asks for permission, or shows a ConfirmDialog. startScan resets the counters, creates the view
 * model and its observers on first use, and starts both the view model's scan and the ScanningView
 * animation. Selection changes arrive through BusUtils and recompute totalSize from junkItems. The
 * activity registers with BusUtils in onCreate and unregisters in onDestroy, while back press and
 * the stored callback also stop and unregister the scanning view.
 */
package app.norroria.cleaner.ui.mireria

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanningView

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.internal.for__2
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import app.layout.binding.JunkGuideBinding
import app.layout.binding.MireRiaScanBinding

import app.dialog.ConfirmDialog

import app.views.ViewFinder
import app.views.ActivityTransitions

import app.mireria.CleanScanConfirmListener
import app.mireria.JunkResultAdapter
import app.mireria.ScanExitDialogListener
import app.mireria.ScanProgressObserver
import app.mireria.DialogDismissListener
import app.mireria.ScanCancelListener
import app.norroria.cleaner.ui.filevault.PermissionCallback
import junkscan.ScanStarter

import app.model.JunkGroup

import observers.SummaryObserver

import app.analytics.AuthorityUtils

import app.paging.MireRiaScanViewModel
import app.mireria.postView
import kotlinx.coroutines.launch

class MireRiaScanActivity : BaseActivity() {

    /**
     * Reads binding, so it must only be called after onCreate has assigned it.
     */
    override fun getTitleBarView(): View {
        return binding.toolbar
    }
    override fun getToolbar(): View? {
        return null

    }

    lateinit var binding: MireRiaScanBinding

    /**
     * Set to 10 by startScan.
     */
    var scanProgress = 0
    /**
     * Emptied at the start of each scan; onGroupSelectAllChange sums the sizes of its groups.
     */
    val junkItems = ArrayList<JunkGroup>()

    var totalSize: Long = 0L
    /**
     * Stays null until something else sets it; until then the notify calls in
     * onGroupSelectAllChange do nothing.
     */
    var adapter: JunkResultAdapter? = null
    /**
     * Created on the first startScan and reused afterwards, so observers are attached once.
     */
    var viewModel: MireRiaScanViewModel? = null
    var fillScanning: Long = 0L
    /**
     * Shown when all-files access is granted but no tree URI is persisted; startScan dismisses it
     * if it is still showing.
     */
    var storagePermissionDialog: ConfirmDialog? = null
    /**
     * Shown when all-files access is missing; onResume dismisses it once access is granted.
     */
    var scanDialog: ConfirmDialog? = null
    /**
     * When true, a REQUEST_TREE_URI result starts the scan even if handleTreeUriResult returns
     * false; cleared after that scan starts.
     */
    var pendingRescan = false

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the tree-URI result.
         */
        private const val REQUEST_TREE_URI = 8888
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view of the layout must be present; a missing one fails with its resource name
        val root = layoutInflater.inflate(2131492905, null, false)
        // The six child views below are searched within guideRoot, not root, so they must be
        // descendants of guideRoot. Their error messages also use guideRoot.resources.
        val guideRoot = ViewFinder.findChildViewById(2131296741, root)
        if (guideRoot != null) {
            val tvJunkTitle = ViewFinder.findChildViewById(2131296452, guideRoot) as TextView?
            if (tvJunkTitle != null) {
                val btnClean = ViewFinder.findChildViewById(2131296459, guideRoot) as AppCompatButton?
                if (btnClean != null) {
                    val tvJunkSize = ViewFinder.findChildViewById(2131296742, guideRoot) as TextView?
                    if (tvJunkSize != null) {
                        val tvSelectedSize = ViewFinder.findChildViewById(2131297015, guideRoot) as TextView?
                        if (tvSelectedSize != null) {
                            val tvSelectedUnit = ViewFinder.findChildViewById(2131297016, guideRoot) as TextView?
                            if (tvSelectedUnit != null) {
                                val rvJunk = ViewFinder.findChildViewById(2131297084, guideRoot) as SwipeRecyclerView?
                                if (rvJunk != null) {
                                    val guideBinding = JunkGuideBinding(
                                        guideRoot as ConstraintLayout,
                                        tvJunkTitle,
                                        btnClean,
                                        tvJunkSize,
                                        tvSelectedSize,
                                        tvSelectedUnit,
                                        rvJunk
                                    )
                                    val scanningView = ViewFinder.findChildViewById(2131296979, root) as ScanningView?
                                    if (scanningView != null) {
                                        val toolbar = ViewFinder.findChildViewById(2131297149, root) as Toolbar?
                                        if (toolbar != null) {
                                            // The guide binding is built first and nested into the
                                            // screen binding together with the scanning view and
                                            // toolbar.
                                            binding = MireRiaScanBinding(
                                                root as ConstraintLayout,
                                                guideBinding,
                                                scanningView,
                                                toolbar
                                            )
                                            setContentView(binding.root)

                                            // Every permission path below receives this same
                                            // starter, so whichever path succeeds can begin the
                                            // scan.
                                            val scanStarter = ScanStarter(this)
                                            // Below Android 11, access is asked for through the
                                            // runtime storage permission, and the callback wraps
                                            // the starter.
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                                AuthorityUtils.requestStoragePermission(
                                                    this,
                                                    PermissionCallback(scanStarter)
                                                )
                                            } else {
                                                // On Android 11 and later, all-files access is
                                                // checked first. With a persisted tree URI as well,
                                                // the scan starts at once; without one, the
                                                // warm_tips dialog is shown.
                                                if (Environment.isExternalStorageManager()) {
                                                    if (AuthorityUtils.hasPersistedTreeUri(this)) {
                                                        scanStarter.invoke()
                                                    } else {
                                                        storagePermissionDialog = ConfirmDialog(
                                                            this@MireRiaScanActivity,
                                                            getString(R.string.warm_tips),
                                                            confirmText = getString(R.string.confirm),
                                                            cancelText = getString(R.string.cancel),
                                                            onConfirm = DialogDismissListener(scanStarter),
                                                            onCancel = ScanCancelListener(this, scanStarter),
                                                        )
                                                        storagePermissionDialog?.show()
                                                    }
                                                } else {
                                                    // Without all-files access, the authorization_failed
                                                    // dialog appears: confirm goes to
                                                    // ScanExitDialogListener, and cancel goes to
                                                    // CleanScanConfirmListener together with the
                                                    // starter.
                                                    scanDialog = ConfirmDialog(
                                                        this@MireRiaScanActivity,
                                                        getString(R.string.authorization_failed),
                                                        confirmText = getString(R.string.confirm),
                                                        cancelText = getString(2131755377),
                                                        onConfirm = ScanExitDialogListener(this@MireRiaScanActivity),
                                                        onCancel = CleanScanConfirmListener(this@MireRiaScanActivity, scanStarter),
                                                    )
                                                    scanDialog?.show()
                                                }
                                            }

                                            // Runs on every path above, including the one that has
                                            // already started the scan; it is paired with
                                            // unregister in onDestroy.
                                            BusUtils.register(this)
                                            // Stores an exit action that stops the scan animation,
                                            // unregisters the scanning view, finishes, and plays
                                            // the back transition.
                                            callback = {
                                                binding.scanningView.stopScan()
                                                BusUtils.unregister(binding.scanningView)
                                                finish()
                                                ActivityTransitions.back(this)
                                            }
                                            // Returning here skips the throw chain below, which
                                            // only runs when a lookup fails.
                                            return
                                        }

                                        // The throws run from the innermost failed lookup outward,
                                        // so each message names the first view that is missing.
                                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                            root.resources.getResourceName(2131297149)
                                        ))
                                    }

                                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                        root.resources.getResourceName(2131296979)
                                    ))
                                }

                                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                    guideRoot.resources.getResourceName(2131297084)
                                ))
                            }

                            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                                guideRoot.resources.getResourceName(2131297016)
                            ))
                        }

                        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                            guideRoot.resources.getResourceName(2131297015)
                        ))
                    }

                    throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                        guideRoot.resources.getResourceName(2131296742)
                    ))
                }

                throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                    guideRoot.resources.getResourceName(2131296459)
                ))
            }

            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
                guideRoot.resources.getResourceName(2131296452)
            ))
        }

        // Thrown when guideRoot is absent; in that case none of its children is looked up.
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
            root.resources.getResourceName(2131296741)
        ))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so it stops the animation and unregisters the view even
        // though the activity is already finishing.
        binding.scanningView.stopScan()
        BusUtils.unregister(binding.scanningView)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_TREE_URI &&
            (AuthorityUtils.handleTreeUriResult(this, intent) || pendingRescan)) {
            // startScan runs before pendingRescan is cleared.
            startScan()
            pendingRescan = false
        }
    }

    @BusUtils.Bus(tag = "BUS_TAG_ON_JUNK_ITEM_SELECTED_CHANGE", threadMode = BusUtils.ThreadMode.MAIN)
    fun onGroupSelectAllChange() {
        // Reset and sum are done under the activity's lock, so another locked block never sees a
        // partial total. For example, groups of 100 and 250 give a totalSize of 350, whether or
        // not each group is selected.
        synchronized(this) {
            totalSize = 0
            junkItems.forEach {
                totalSize += it.size
            }
        }
        // Both notify calls do nothing while adapter is null.
        runOnUiThread { adapter?.notifyDataSetChanged() }
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Below Android 11 the check covers the permission group named by for__2.new__4; from
        // Android 11 on, it covers all-files access.
        val granted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions = PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf()))
            PermissionUtils.isGranted(*permissions)
        } else {
            Environment.isExternalStorageManager()
        }
        // The only effect is closing scanDialog once access has been granted while it is showing.
        if (granted) {
            if (scanDialog?.isShowing == true) {
                scanDialog?.dismiss()
            }
        }
    }


    fun startScan() {
        // Closes the tree-URI prompt if the scan was started while it was still showing.
        if (storagePermissionDialog?.isShowing == true) {
            storagePermissionDialog?.dismiss()
        }
        // Hides the guide and shows the scanning view, so results from a previous scan are hidden
        // while the new one runs.
        binding.scanningView.visibility = View.VISIBLE
        binding.guideScan.root.visibility = View.GONE
        junkItems.clear()
        scanProgress = 10
        totalSize = 0
        fillScanning = 0
        // The null check keeps the observers from being attached twice on a rescan. observeForever
        // keeps them attached regardless of lifecycle state.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MireRiaScanViewModel::class.java)
            viewModel?.summaryView?.observeForever(SummaryObserver(this, 4))
            viewModel?.statusView?.observeForever(ScanProgressObserver(this))
        }
        // The scan runs in the activity's scope, while the view's own animation is started
        // separately on the next line.
        viewModel?.startScanJunk(this, scope, true, false)
        binding.scanningView.startScan(1)

    }

    /** Leaves the screen when the user declines the storage access. */
    fun doExit() {
        finish()
        // The transition is played after finish, the same order the stored callback uses.
        ActivityTransitions.back(this)
    }

    /** Shows the result list once every scan stage has reported. */
    fun onScanComplete() {
        // postView runs inside a coroutine launched in the activity's scope, with the activity
        // passed in.
        scope.launch { postView(this@MireRiaScanActivity) }
    }


}
