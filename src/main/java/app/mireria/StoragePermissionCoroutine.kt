/*
 * Waits 100 ms, asks for storage tree access with onGranted as callback, then sets pendingRescan
 * on the activity.
 */
package app.mireria

import app.analytics.AuthorityUtils
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import kotlinx.coroutines.delay

suspend  fun MireRiaScanActivity.waitForStoragePermission(
    onGranted: () -> Unit
) {
    delay(100)

    AuthorityUtils.ensureTreeAccess(this, onGranted)
    pendingRescan = true
}
