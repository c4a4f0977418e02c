/*
 * Screen that binds its views by hand, then starts a file scan once storage access is held. Below
 * Android R it asks for storage permission with a callback that runs the scan. From R on, it scans
 * at once if the app is an external storage manager, and otherwise shows a confirm dialog.
 * onResume dismisses that dialog once access is granted. onRestart reloads the list from the
 * shared TaskRegistry, and onDestroy clears that registry and stops both animations.
 */
package app.norroria.cleaner.ui.bigfile

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanningView

import app.bigfile.list.BigFileAdapter
import app.bigfile.list.RefreshAfterDialogAction
import app.bigfile.list.ScanStartAction
import app.bigfile.list.ShowWaitDialogAction
import app.norroria.cleaner.ui.filevault.PermissionCallback
import app.layout.binding.GroupViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.internal.for__2

import app.dialog.ConfirmDialog
import app.model.JunkGroup
import app.analytics.AuthorityUtils
import app.media.TaskRegistry
import app.views.ViewFinder

class BigFileActivity : BaseActivity() {

    /**
     * Set only when every view lookup in onCreate succeeds. onDestroy, onResume-independent
     * getToolbar and the casts below all read it.
     */
    lateinit var binding: GroupViewBinding
    /**
     * Refilled from TaskRegistry.getTasks() in onRestart. It is the list the adapter is notified
     * about.
     */
    val fileList = ArrayList<JunkGroup>()
    lateinit var adapter: BigFileAdapter
    var permissionDialog: ConfirmDialog? = null
    /**
     * Both start at INITIAL_STATE, which is 0.
     */
    var totalSize = INITIAL_STATE.toLong()
    var selectedPosition = INITIAL_STATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492901, null, false)
        // Views are bound by hand; a missing one is reported by its resource name.
        var missingId = 2131296770
        // missingId is moved forward before each lookup. When a lookup returns null, it therefore
        // holds the id of the first view that was not found.
        val anim = ViewFinder.findChildViewById(2131296770, view) as LottieAnimationView?
        if (anim != null) {
            missingId = 2131296965
            val recyclerView = ViewFinder.findChildViewById(2131296965, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131296979
                val radar = ViewFinder.findChildViewById(2131296979, view) as ScanningView?
                if (radar != null) {
                    missingId = 2131297149
                    val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
                    if (toolbar != null) {
                        val layout = view as ConstraintLayout
                        binding = GroupViewBinding(layout, anim, recyclerView, radar, toolbar)
                        setContentView(layout)
                        (binding.fourth as Toolbar).setTitle(getString(R.string.big_file_tip))
                        (binding.fourth as Toolbar).setNavigationOnClickListener {
                            finish()
                        }
                        // The same scan action is used in all three paths: it runs directly,
                        // through the permission callback, or through the dialog's wait action.
                        val scanStart = ScanStartAction(this)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            AuthorityUtils.requestStoragePermission(this,
                                PermissionCallback(scanStart)
                            )
                        } else if (Environment.isExternalStorageManager()) {
                            // All-files access is already held, so no dialog is needed and
                            // permissionDialog stays null.
                            scanStart()
                        } else {
                            val message = getString(R.string.permission_alert_message_clean)
                            val positiveText = getString(R.string.permission_setting)
                            val negativeText = getString(R.string.cancel)
                            val refresh = RefreshAfterDialogAction(this)
                            val showWait= ShowWaitDialogAction(this, scanStart)
                            // The dialog is kept in a field so that onResume can close it when the
                            // user comes back from settings with access granted.
                            permissionDialog = ConfirmDialog(
                                this, message, null, negativeText, positiveText, refresh, showWait
                            )
                            permissionDialog!!.show()
                        }
                        // Returning here skips the failure path, which is reached only when a
                        // lookup returned null.
                        return
                    }
                }
            }
        }
        // The exception message ends with the resource name of the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // TaskRegistry.tasks is shared with the detail screen, which reads groups from it by type.
        // Clearing it here means scan results do not outlive this screen.
        TaskRegistry.tasks.clear()
        (binding.first as LottieAnimationView).cancelAnimation()
        (binding.third as ScanningView).stopScan()
    }

    override fun onResume() {
        super.onResume()
        val hasPermission: Boolean
        // Below R the check covers a runtime permission group. From R on, it covers all-files
        // access.
        hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions =
                PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf()))
            PermissionUtils.isGranted(*permissions)
        } else {
            Environment.isExternalStorageManager()
        }
        if (hasPermission) {
            // permissionDialog is null when no dialog was ever shown, so nothing is dismissed in
            // that case.
            permissionDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    override fun getToolbar(): View {
        return binding.fourth as Toolbar
    }

    override fun onRestart() {
        super.onRestart()
        // When the activity returns after being stopped, the list is rebuilt from the registry's
        // current tasks. Any exception during this is swallowed, and the list keeps whatever state
        // it had reached.
        val junkGroups = fileList
        try {
            junkGroups.clear()
            junkGroups.addAll(TaskRegistry.getTasks())
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /** Leaves the screen when the user declines the storage access. */
    fun refreshList() {
        finishWithBack()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
