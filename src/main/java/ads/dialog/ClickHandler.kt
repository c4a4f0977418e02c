/*
 * Routes clicks from many screens through one listener. onClick switches on kind, casts target to
 * the type that branch expects and performs one action, so a target of the wrong type for its kind
 * throws ClassCastException. Several branches log through EventLogger, start an activity with
 * ActivityUtils and then apply ActivityTransitions.forward to the host. The branches for Facebook
 * SDK types first ask CrashShieldHandler whether the class is marked as crashing and send any
 * throwable to it instead of letting it escape. The handler keeps no state between clicks; all
 * state lives on target.
 */
package ads.dialog

import android.content.Intent
import android.os.Environment
import android.view.View
import app.views.ActivityTransitions
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import app.bigfile.list.ConfirmDeleteAction
import app.bigfile.list.ShowCleaningStateAction
import app.norroria.cleaner.ui.filevault.PermissionCallback
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.dialog.ConfirmDialog
import app.dialog.PowerSavingDialog
import app.model.JunkGroup
import app.norroria.cleaner.ui.FlashlightActivity
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import app.norroria.cleaner.ui.appwidget.DesktopWidgetActivity
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.filevault.VaultFileDetailActivity
import app.norroria.cleaner.ui.guide.GuideScanDoneFragment
import app.norroria.cleaner.ui.guide.SplashActivity
import app.norroria.cleaner.ui.home.HomeFragment
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.mgr_permission.MgrPermissionsActivity
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import app.norroria.cleaner.ui.settings.SettingsActivity
import app.norroria.cleaner.ui.settings.WebActivity
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.norroria.cleaner.ui.rallatra.ChargingActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.facebook.FacebookButtonBase
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import app.cleaner.callbacks.ShowVaultFileCoroutine
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view is never read; the outcome depends only on kind and target.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Dismisses before running adSlot, so the callback runs with the dialog already
            // closed; a null adSlot means the click only dismisses. CancelHandler kind 0 reaches
            // the same callback when the dialog is cancelled.
            0 -> {
                val dialog = target as NativeAdDialog
                dialog.dismiss()
                val cb = dialog.adSlot
                cb?.invoke()

                return
            }
            2 -> {
                val value = target as FlashlightActivity
                // Flips the stored flag first and passes the new value, so the field and the torch
                // agree: off becomes true and turns the torch on.
                value.flashOn = ! value.flashOn
                value.setTorch(value.flashOn)

                return
            }
            3 -> {
                val value = target as AppScanActivity
                AuthorityUtils.requestTreeAccess(value)

                return
            }
            4 -> {
                val value = target as DesktopWidgetActivity
                value.finishWithBack()

                return
            }
            5 -> {
                // A callback set on the activity replaces the default back behaviour entirely;
                // only without one does it finish and play the back transition.
                val value = target as BaseActivity
                val callback = value.callback
                if (callback != null) {
                    callback()
                } else {
                    value.finish()
                    ActivityTransitions.back(value)
                }

                return
            }
            6 -> {
                val value = target as BigFileDetailActivity
                // The event is logged before the list is checked, so it is recorded even when
                // there is nothing to clean.
                EventLogger.logEvent(
                    EventLogger.EVENT_TYPE,
                    2006L,
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    ""
                )
                // With an empty allFiles list, the click has no effect beyond the log entry.
                if (value.allFiles.isNotEmpty()) {
                    val callback = ShowCleaningStateAction(value)

                    // Below Android 11 (API R) a runtime storage permission request runs the
                    // callback on grant. From R on, all-files access is checked directly: if
                    // granted, the callback runs at once; otherwise a confirm dialog receives the
                    // callback through ConfirmDeleteAction.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                        PermissionCallback(callback).let { AuthorityUtils.requestStoragePermission(activity = value, onGranted = it) }
                    } else {
                        if (Environment.isExternalStorageManager()) {
                            callback.invoke()
                        } else {
                            ConfirmDialog(
                                context = value,
                                title = value.getString(2131755427),
                                cancelText = value.getString(2131755059),
                                confirmText = value.getString(2131755377),
                                onConfirm = ConfirmDeleteAction(value, callback)
                            ).show()
                        }
                    }
                }

                return
            }
            7 -> {
                val dialog = target as ConfirmDialog

                // The dialog closes itself only when no onResult is set; otherwise it stays open
                // and the callback receives it, so closing it is left to that callback.
                val cb = dialog.onResult
                if (cb == null) {
                    dialog.dismiss()
                }
                cb?.invoke(dialog)

                return
            }
            8 -> {
                val value = target as PowerSavingDialog
                value.dismiss()

                return
            }
            9 -> {
                val value = target as VaultActivity
                value.requestStorageAndOpen(103)

                return
            }
            10 -> {
                val value = target as VaultFileDetailActivity
                // If scope is null, nothing is launched and the click is silently ignored.
                value.scope?.launch { ShowVaultFileCoroutine(value) }

                return
            }
            11 -> {
                val value = target as GuideScanDoneFragment
                EventLogger.logAction(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
                // The intent carries two extras, one of them the boolean true, which MainActivity
                // can read on start.
                val intent = Intent(value.requireContext(), MainActivity::class.java).apply {
                    putExtra(
                        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                    )
                    putExtra(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), true)
                }
                ActivityUtils.startActivity(intent)
                // activity is null once the fragment is detached; then the transition and finish
                // are skipped, but MainActivity is still started.
                value.activity?.let { ActivityTransitions.forward(it) }
                value.activity?.finish()

                return
            }
            12 -> {
                val value = target as SplashActivity
                // Both arguments come from string resources of the splash activity.
                WebActivity.WebActivityLauncher.start(
                    value,
                    value.getString(2131755550),
                    value.getString(2131755549)
                )

                return
            }
            13 -> {
                val value = target as HomeFragment
                EventLogger.logFeatureClick(
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                // Started by class with no extras; the transition is applied only when the
                // fragment still has an activity.
                ActivityUtils.startActivity(VaultActivity::class.java)
                value.activity?.let { ActivityTransitions.forward(it) }

                return
            }
            14 -> {
                // Toggle the selection of the whole group and its items
                val value = target as JunkGroup
                // State 2 counts as fully selected, and any other state becomes 2. For example,
                // state 2 becomes 0 with selectedSize 0 and every item deselected, while state 0
                // becomes 2 with selectedSize equal to totalSize and every item selected.
                val newState = if (value.state == 2) 0 else 2
                value.state = newState

                val isSelected = newState == 2
                value.selectedSize = if (isSelected) value.totalSize else 0
                value.groups.forEach { it.selected = isSelected }
                // The bus post runs after the group and its items are updated, so subscribers see
                // the new selection.
                BusUtils.post(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))

                return
            }
            15 -> {
                val value = target as NotificationsListenerGuideActivity
                value.finish()

                return
            }
            16 -> {
                val value = target as SettingsActivity
                EventLogger.logSettingsClick(
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                // The transition is played on the settings activity after the new activity is
                // requested.
                ActivityUtils.startActivity(MgrPermissionsActivity::class.java)
                ActivityTransitions.forward(value)

                return
            }
            17 -> {
                val value = target as BatteryInfoActivity
                ActivityUtils.startActivity(PowerSavingActivity::class.java)
                ActivityTransitions.forward(value)

                return
            }
            18 -> {
                val value = target as ChargeHistoryActivity
                // Moves the pager forward one page from its current position.
                value.binding.pager.let { it.currentItem = it.currentItem + 1 }

                return
            }
            19 -> {
                val value = target as ChargingActivity
                value.finish()

                return
            }
            20 -> {
                val value = target as WhatsAppJunkDetailActivity
                value.finishWithBack()

                return
            }
            21 -> {
                val value = target as FacebookButtonBase
                // If the class is marked as crashing, the click does nothing; otherwise any
                // throwable from the click is passed to CrashShieldHandler rather than rethrown.
                if (!CrashShieldHandler.isObjectCrashing(FacebookButtonBase::class.java)) {
                    try {
                        // The button's own click listener logs the tap and hands the click on
                        value.callOnClick()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, FacebookButtonBase::class.java)
                    }
                }

                return
            }
            22 -> {
                val dialog = target as WebDialog
                // Has the same effect as the non-zero branch of CancelHandler, so tapping and
                // cancelling close a WebDialog the same way.
                dialog.cancel()

                return
            }
            23 -> {
                val value = target as DeviceAuthDialog
                // Dismissing the dialog cancels its login
                value.dismiss()

                return
            }
            else -> {
                // Any kind not matched above lands here, so its target must be a ToolTipPopup; the
                // dismiss is guarded by CrashShieldHandler in the same way as the button branch.
                val popup = target as ToolTipPopup
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        popup.dismiss()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
                    }
                }

                return
            }
        }
    }
}
