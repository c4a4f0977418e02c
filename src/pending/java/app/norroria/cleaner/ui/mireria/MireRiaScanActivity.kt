package app.norroria.cleaner.ui.mireria

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.activity.class__2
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

import app.layout.binding.GuideScanJunkBinding
import app.layout.binding.ItemJunkBinding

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

class MireRiaScanActivity : BaseActivity() {

    override fun getTitleBarView(): View {
        return binding.toolbar as Toolbar
    }
    override fun getToolbar(): View? {
        return null

    }

    lateinit var binding: ItemJunkBinding

    var scanningProgress = 0
    val junks = ArrayList<JunkGroup>()

    var selectedSize: Long = 0L
    var adapter1: JunkResultAdapter? = null
    var scanViewModel: MireRiaScanViewModel? = null
    var fillScanning: Long = 0L
    var permissionDialog: ConfirmDialog? = null
    var scanDialog: ConfirmDialog? = null
    var launchPendingRequest = false

    companion object {
        private const val REQUEST_TREE_URI = 8888
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view of the layout must be present; a missing one fails with its resource name
        val root = layoutInflater.inflate(2131492905, null, false)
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
                                    val guideBinding = GuideScanJunkBinding(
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
                                            binding = ItemJunkBinding(
                                                root as ConstraintLayout,
                                                guideBinding,
                                                scanningView,
                                                toolbar,
                                                0
                                            )
                                            setContentView(binding.root)

                                            val scanStarter = ScanStarter(this)
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                                AuthorityUtils.requestStoragePermission(
                                                    this,
                                                    PermissionCallback(scanStarter)
                                                )
                                            } else {
                                                if (Environment.isExternalStorageManager()) {
                                                    if (AuthorityUtils.hasPersistedTreeUri(this)) {
                                                        scanStarter.invoke()
                                                    } else {
                                                        permissionDialog = ConfirmDialog(
                                                            this@MireRiaScanActivity,
                                                            getString(R.string.warm_tips),
                                                            confirmText = getString(R.string.confirm),
                                                            cancelText = getString(R.string.cancel),
                                                            onConfirm = DialogDismissListener(scanStarter),
                                                            onCancel = ScanCancelListener(this, scanStarter),
                                                        )
                                                        permissionDialog?.show()
                                                    }
                                                } else {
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

                                            BusUtils.register(this)
                                            callback = {
                                                (binding.scanningView as ScanningView).stopScan()
                                                BusUtils.unregister(binding.scanningView)
                                                finish()
                                                ActivityTransitions.back(this)
                                            }
                                            return
                                        }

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

        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()).plus(
            root.resources.getResourceName(2131296741)
        ))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (binding.scanningView as ScanningView).stopScan()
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
            (AuthorityUtils.handleTreeUriResult(this, intent) || launchPendingRequest)) {
            startScan()
            launchPendingRequest = false
        }
    }

    @BusUtils.Bus(tag = "BUS_TAG_ON_JUNK_ITEM_SELECTED_CHANGE", threadMode = BusUtils.ThreadMode.MAIN)
    fun onGroupSelectAllChange() {
        synchronized(this) {
            selectedSize = 0
            junks.forEach {
                selectedSize += it.size
            }
        }
        runOnUiThread(class__2(this, 9))
        adapter1?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        val granted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions = PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf()))
            PermissionUtils.isGranted(*permissions)
        } else {
            Environment.isExternalStorageManager()
        }
        if (granted) {
            if (scanDialog?.isShowing == true) {
                scanDialog?.dismiss()
            }
        }
    }


    fun startScan() {
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        (binding.scanningView as ScanningView).visibility = View.VISIBLE
        (binding.guideBinding as GuideScanJunkBinding).root.visibility = View.GONE
        junks.clear()
        scanningProgress = 10
        selectedSize = 0
        fillScanning = 0
        if (scanViewModel == null) {
            scanViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MireRiaScanViewModel::class.java)
            scanViewModel?.summaryView?.observeForever(SummaryObserver(this, 4))
            scanViewModel?.statusView?.observeForever(ScanProgressObserver(this))
        }
        scanViewModel?.startScanJunk(this, scope, true, false)
        (binding.scanningView as ScanningView).startScan(1)

    }


}
