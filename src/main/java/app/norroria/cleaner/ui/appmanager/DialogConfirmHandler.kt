/*
 * When the dialog is confirmed, requests usage authority for the activity, passing along the
 * app-loading launcher.
 */
package app.norroria.cleaner.ui.appmanager

import android.app.Dialog
import app.analytics.AuthorityUtils

class DialogConfirmHandler(private val activity: AppMgrActivity, private val onConfirm: LoadAppsLauncher) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        AuthorityUtils.requestUsageAuthority(activity, onConfirm)
    }
}
