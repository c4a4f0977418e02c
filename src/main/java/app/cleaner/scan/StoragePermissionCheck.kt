/*
 * Suspends for 100 ms, asks AuthorityUtils.ensureTreeAccess for folder access with the given
 * callback, and then sets the activity's pendingStart flag.
 */
package app.cleaner.scan

import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import kotlinx.coroutines.delay

class StoragePermissionCheck(val activity: AppScanActivity, val onPermissionGranted: () -> Unit) {
    suspend fun run() {
        delay(100)
        AuthorityUtils.ensureTreeAccess(activity, onPermissionGranted)
        activity.pendingStart = true
    }
}
