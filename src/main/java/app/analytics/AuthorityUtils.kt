package app.analytics

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.DocumentsContract
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.AndroidDataGuideActivity
import app.norroria.cleaner.ui.GuideAssentActivity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import util.NotificationChannels

/**
 * The app's permission checks and requests: usage access, storage (runtime permission or all-files access),
 * the SAF tree of Android/data, notifications, and the polling that runs a callback once a permission
 * granted in the system settings is seen.
 */
object AuthorityUtils {

    /** Request code of the Android/data tree picker; the screens check it in onActivityResult. */
    const val REQUEST_TREE_URI = 8888

    private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    private const val ANDROID_DATA_DOCUMENT_ID = "primary:Android/data"
    private const val POLL_INTERVAL_MS = 500L
    private const val POLL_COUNT = 120

    /** The polling task started last; a new request cancels it. */
    var pendingTask: WaitTask? = null

    // region usage access

    fun isOpAllowed(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /** Opens the usage-access settings; [callback] runs once access is granted. */
    fun requestUsageAuthority(context: Context, callback: (() -> Unit)?) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        NotificationChannels.updateLastOpenTime()
        if (callback != null) {
            startPolling({ isOpAllowed(context) }, callback, "")
        }
    }

    /** Runs [callback] on the main thread the first time the mode of [op] changes for this app. */
    fun watchOpMode(activity: Activity, op: String, callback: () -> Unit) {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        appOps.startWatchingMode(op, activity.packageName, object : AppOpsManager.OnOpChangedListener {
            override fun onOpChanged(changedOp: String?, packageName: String?) {
                appOps.stopWatchingMode(this)
                ThreadUtils.runOnUiThread { callback() }
            }
        })
    }

    // endregion

    // region storage

    /** Runtime storage permission (below Android 11), with the rationale and the open-settings dialogs. */
    fun requestStoragePermission(activity: Activity, onGranted: PermissionUtils.SimpleCallback) {
        val callback = onGranted
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .rationale { dialogActivity, shouldRequest ->
                AlertDialog.Builder(dialogActivity)
                    .setMessage(R.string.permission_alert_message_clean)
                    .setPositiveButton(R.string.confirm, DialogClickListener(shouldRequest, 0))
                    .setNegativeButton(R.string.cancel, DialogClickHandler(shouldRequest, 0))
                    .setCancelable(false)
                    .show()
            }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    callback.onGranted()
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    if (deniedForever.isNotEmpty()) {
                        AlertDialog.Builder(activity)
                            .setMessage(R.string.permission_alert_message_clean)
                            .setPositiveButton(R.string.permission_setting, PermissionSettingsListener())
                            .setNegativeButton(R.string.cancel, DismissClickListener())
                            .setCancelable(false)
                            .show()
                    }
                    callback.onDenied()
                }
            })
            .request()
    }

    /** Opens the all-files access settings (Android 11+); [callback] runs once access is granted. */
    fun requestAllFilesAccess(activity: Activity, callback: () -> Unit) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
        NotificationChannels.updateLastOpenTime()
        startPolling(ExternalStorageAccessCheck, callback, "")
    }

    /** Storage, usage access and drawing over other apps are all granted. */
    fun hasAllPermissions(context: Context): Boolean {
        val storageGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionUtils.isGranted(*PermissionConstants.getPermissions(PermissionConstants.STORAGE))
        } else {
            Environment.isExternalStorageManager()
        }
        return storageGranted && isOpAllowed(context) && Settings.canDrawOverlays(context)
    }

    // endregion

    // region SAF tree of Android/data

    private val androidDataTreeUri: Uri
        get() = DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, ANDROID_DATA_DOCUMENT_ID)

    fun hasPersistedTreeUri(context: Context): Boolean {
        val treeUri = androidDataTreeUri
        return context.contentResolver.persistedUriPermissions.any {
            it.uri == treeUri && it.isReadPermission && it.isWritePermission
        }
    }

    /** The path lies under Android/data, which Android 11+ lets the app reach only through the granted tree. */
    fun isExternalPathGranted(context: Context, path: String): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            path.startsWith(PathUtils.getRootPathExternalFirst() + "/Android/data") &&
            hasPersistedTreeUri(context)
    }

    /** Opens the tree picker at Android/data, with the hint screen over it. */
    fun requestTreeAccess(activity: Activity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, ANDROID_DATA_DOCUMENT_ID)
            )
            .addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
        activity.startActivityForResult(intent, REQUEST_TREE_URI)
        NotificationChannels.updateLastOpenTime()
        activity.startActivity(Intent(activity, AndroidDataGuideActivity::class.java))
    }

    /** Runs [block] when the tree is granted, else asks for it (the screen goes on in onActivityResult). */
    fun ensureTreeAccess(activity: Activity, block: () -> Unit) {
        if (hasPersistedTreeUri(activity)) {
            block()
        } else {
            requestTreeAccess(activity)
        }
    }

    /** Keeps the permission of the picked tree; true when it is the Android/data tree. */
    fun handleTreeUriResult(activity: Activity, data: Intent?): Boolean {
        val uri = data?.data ?: return false
        if (uri != androidDataTreeUri) return false
        activity.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        return true
    }

    // endregion

    // region overlay and notifications

    /** The hint shown over the overlay settings that the caller has just opened. */
    fun showOverlayGuide(activity: Activity) {
        activity.startActivity(Intent(activity, GuideAssentActivity::class.java))
    }

    fun isNotificationGranted(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // endregion

    // region polling

    /** Polls [check] in the background (only one poll runs at a time) and runs [action] once it holds. */
    fun startPolling(check: () -> Any?, action: () -> Unit, key: String) {
        val previous = pendingTask
        if (previous != null && !previous.isDone) {
            ThreadUtils.cancel(previous)
        }
        val task = WaitTask(check, action, key)
        pendingTask = task
        ThreadUtils.executeByIo(task)
    }

    /** Checks every half second, for at most a minute, whether [check] holds; then runs [action] on the main thread. */
    class WaitTask(
        private val check: () -> Any?,
        private val action: () -> Unit,
        val tag: String
    ) : ThreadUtils.SimpleTask<Boolean>() {

        override fun doInBackground(): Boolean {
            for (i in 0 until POLL_COUNT) {
                if (check() == true) return true
                Thread.sleep(POLL_INTERVAL_MS)
            }
            return false
        }

        override fun onSuccess(result: Boolean) {
            if (result) action()
        }
    }

    // endregion
}
