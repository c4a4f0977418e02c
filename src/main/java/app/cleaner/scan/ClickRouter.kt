/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a target
 * screen object and an integer kind, and onClick casts target to the class that kind expects and
 * runs that screen's action. The actions start background cleaning coroutines, launch activities
 * with a forward transition, finish screens, show dialogs, request widget pinning and log
 * analytics events. The kind given at construction must match the target's real class, because
 * each branch casts with as. Any kind outside 0 to 17 falls to the last branch.
 */
package app.cleaner.scan

import app.adapter.WhatsAppCleanJob
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import util.NotificationChannels
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import app.norroria.cleaner.ui.appmanager.AppMgrActivity
import app.norroria.cleaner.ui.appwidget.DesktopWidgetActivity
import app.norroria.cleaner.ui.appwidget.StorageWidgetProviders
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import app.norroria.cleaner.ui.dialog.FailToAddWidgetDialog
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.guide.GuideScanDoneFragment
import app.norroria.cleaner.ui.home.HomeFragment
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import app.norroria.cleaner.ui.permgr.PerAllAppsFragment
import app.norroria.cleaner.ui.permgr.SpecialAccessFragment
import app.norroria.cleaner.ui.settings.LanguageActivity
import app.norroria.cleaner.ui.settings.SettingsActivity
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.norroria.cleaner.ui.rallatra.ChargingActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.appwidget.DirectionsLambda
import app.layout.binding.ScanResultPanelBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import widget.AppWidgetHelper
import app.views.ActivityTransitions
import app.dialog.ConfirmDialog
import kotlinx.coroutines.launch
import notice.callbacks.CheckListenerPermissionAction
import app.rallatra.ShowPowerSavingLowBatteryTask
import app.storage.KeyValueStore

// One listener class shared by many screens; kind selects which screen's click handler runs
class ClickRouter(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val a = target as AppScanActivity
                // Cleaning starts only when the scan found something. With a totalSize of zero or
                // less, the click does nothing.
                if (a.totalSize > 0) {
                    val btn = (a.binding.placementInfo as ScanResultPanelBinding).firstView as AppCompatButton
                    // Disabling the button before the launch stops Android from delivering further
                    // taps, so a second ScanResultCoroutine is not started from this button.
                    btn.isEnabled = false
                    // If scope is null, the safe call skips the launch and the button stays
                    // disabled.
                    a.scope?.launch { ScanResultCoroutine(a).run() }
                }
            }
            1 -> {
                val a = target as AppMgrActivity
                val buf = a.pendingApps
                // pendingApps is cleared and refilled on every click with only the entries whose
                // enabled flag is set. For example, three apps with two enabled leave exactly
                // those two in the buffer, and nothing carries over from an earlier click.
                buf.clear()
                buf.addAll(a.appList.filter { it.enabled })
                // With nothing enabled, no event is logged and the controls stay enabled.
                if (buf.isNotEmpty()) {
                    val nameHint = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                    EventLogger.logEvent(EventLogger.DEFAULT_CATEGORY, 2004L, nameHint, "")
                    // Nothing runs if the activity is finishing or destroyed. Otherwise the
                    // controls are disabled before processNextApp is called.
                    if (ActivityUtils.isActivityAlive(a)) { a.setControlsEnabled(false); a.processNextApp() }
                }
            }
            2 -> {
                val a = target as DesktopWidgetActivity
                EventLogger.logClick(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
                // Pinning a widget through AppWidgetManager needs API 26 or higher. Older devices
                // get FailToAddWidgetDialog instead, and only while the activity is alive.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // The ComponentName names StorageWidgetProviders as the provider that the pin
                    // request asks for.
                    val provider = android.content.ComponentName(a.applicationContext, StorageWidgetProviders::class.java)
                    val mgr = android.appwidget.AppWidgetManager.getInstance(a)
                    AppWidgetHelper.requestPinWidget(mgr, provider)
                } else {
                    if (ActivityUtils.isActivityAlive(a)) FailToAddWidgetDialog(DirectionsLambda(a)).show(a.supportFragmentManager, com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
                }
            }
            3 -> {
                val a = target as BigFileDetailActivity
                a.finishWithBack()
            }
            4 -> {
                val dlg = target as ConfirmDialog
                // When onConfirm is set, it receives the dialog itself. When onConfirm is null,
                // the click only dismisses the dialog.
                dlg.onConfirm?.invoke(dlg) ?: dlg.dismiss()
            }
            5 -> {
                val a = target as SelectFileActivity
                a.finishWithBack()
            }
            6 -> {
                val a = target as VaultActivity
                a.requestStorageAndOpen(104)
            }
            7 -> {
                val f = target as GuideScanDoneFragment
                EventLogger.logAction(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
                // MainActivity is started before the host activity finishes. f.activity is null
                // once the fragment is detached, and then neither the transition nor finish runs.
                ActivityUtils.startActivity(MainActivity::class.java)
                f.activity?.let { ActivityTransitions.forward(it) }
                f.activity?.finish()
            }
            8 -> {
                val f = target as HomeFragment
                // The cleaning screen opens, with an event logged, only if AppUtils reports the
                // package as installed. Otherwise a short toast is shown and nothing is logged.
                if (AppUtils.isAppInstalled(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))) {
                    EventLogger.logEventWithSource(
                        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                    )
                    ActivityUtils.startActivity(WhatsAppCleanActivity::class.java)
                    ActivityTransitions.forward(f.requireActivity())
                } else {
                    ToastUtils.showShort(R.string.whatsapp_not_installed)
                }
            }
            9 -> {
                val a = target as MainActivity
                val b = a.binding
                // Moving the pager to page 0, marking the first tab selected and unmarking the
                // second keeps the pager and both tab indicators in agreement.
                b.pager.currentItem = 0
                b.firstTab.tabSelected = true
                b.secondTab.tabSelected = false
                EventLogger.logPageEvent(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
            10 -> {
                val a = target as MireRiaScanActivity
                AuthorityUtils.requestTreeAccess(a)
            }
            11 -> {
                val a = target as NotificationsListenerGuideActivity
                // Any Throwable from building or showing the dialog is caught and dropped, so this
                // click cannot crash the activity.
                try {
                    if (ActivityUtils.isActivityAlive(a)) {
                        val msg = a.getString(R.string.enable_notification_listener_title)
                        val settings = a.getString(R.string.open_notification_settings)
                        val cancel = a.getString(R.string.cancel)
                        // The dialog is shown only while the activity is alive. Its title and both
                        // button texts come from string resources, and
                        // CheckListenerPermissionAction is handed to it along with them.
                        ConfirmDialog(a, msg, null, cancel, settings, null, CheckListenerPermissionAction(a)).show()
                    }
                } catch (_: Throwable) { }
            }
            12 -> {
                val f = target as PerAllAppsFragment
                // Both permission fragments close their host activity instead of removing
                // themselves. With no attached activity, the click does nothing.
                f.activity?.finish()
            }
            13 -> {
                val f = target as SpecialAccessFragment
                f.activity?.finish()
            }
            14 -> {
                val a = target as SettingsActivity
                EventLogger.logEventWithValue(
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                ActivityUtils.startActivity(LanguageActivity::class.java)
                // As in kinds 7 and 8, ActivityTransitions.forward follows the startActivity call.
                ActivityTransitions.forward(a)
            }
            15 -> {
                val a = target as ChargeHistoryActivity
                val uri = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                val intent = Intent(uri)
                // resolveActivity returns null when no installed activity handles the intent.
                // Recording the open time and starting the activity only for a non-null result
                // avoids ActivityNotFoundException.
                val resolved = a.packageManager.resolveActivity(intent, 0)
                if (resolved != null) { NotificationChannels.updateLastOpenTime(); a.startActivity(intent) }
            }
            16 -> {
                val a = target as ChargingActivity
                // An explicit Intent is built here so that an extra can be attached. No forward
                // transition is played, and ChargingActivity is not finished.
                val intent = Intent(a, MainActivity::class.java).putExtra(
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                ActivityUtils.startActivity(intent)
            }
            17 -> {
                val a = target as PowerSavingActivity
                val now = System.currentTimeMillis()
                // Clicks within a second of the previous one are ignored
                val doubleClick = (now - KeyValueStore.lastClickTime) < 1000L
                // lastClickTime is updated even for ignored clicks, so steady tapping stays
                // blocked. With taps at 0, 800 and 1600 ms, each later gap is 800 ms, so only the
                // first tap passes.
                KeyValueStore.lastClickTime = now
                if (!doubleClick) a.ensureWriteSettings(ShowPowerSavingLowBatteryTask(a))
            }
            else -> {
                // Every kind not matched above, including negative values and anything from 18 up,
                // is handled as the WhatsAppCleanActivity button.
                val a = target as WhatsAppCleanActivity
                // This mirrors kind 0. Cleaning runs only for a positive totalSize, the button is
                // disabled first, and nothing is launched when scope is null.
                if (a.totalSize > 0) {
                    val btn = a.binding.screen.firstView as AppCompatButton
                    btn.isEnabled = false
                    a.scope?.launch { WhatsAppCleanJob(a).execute() }
                }
            }
        }
    }
}
