/*
 * Routes one View click to one of nineteen actions chosen by kind, casting target to the type that
 * action expects, so a kind paired with the wrong target fails with a ClassCastException when
 * clicked. Many branches finish an activity or dismiss a dialog. Others first check state: a
 * selected mode, a permission request, a one-second click throttle or a nonzero junk size. Several
 * branches log an analytics event or store a flag in KeyValueStore.mmkv, and the store write is
 * skipped when mmkv is null.
 */
package ads.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.adapter.WhatsAppJunkDetailCleanJob
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import util.NotificationChannels
import app.storage.KeyValueStore
import app.dialog.ModeSelectDialog
import app.dialog.PowerSavingDialog
import app.guide.splash.PermissionCallbackAdapter
import app.guide.splash.SplashLoadingLauncher
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.AndroidDataGuideActivity
import app.norroria.cleaner.ui.GuideAssentActivity
import app.norroria.cleaner.ui.appwidget.WidgetDirectionsActivity
import app.norroria.cleaner.ui.dialog.FailToAddWidgetDialog
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.guide.GuideScanDoneBoostFragment
import app.norroria.cleaner.ui.guide.SplashActivity
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import app.norroria.cleaner.ui.permgr.PermissionsFragment
import app.norroria.cleaner.ui.settings.LanguageActivity
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity
import app.rallatra.closeBatteryInfoAfterDelay
import app.rallatra.PowerSavingStepThreeCallback
import app.views.ActivityTransitions
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.for__2
import kotlinx.coroutines.launch

/**
 * Shared click listener; [kind] selects the action and [target] is the object it acts on.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0..17 falls to the else branch, which expects a
        // WhatsAppJunkDetailActivity target.
        when (kind) {
            0 -> {
                val dialog = target as NativeAdDialog
                dialog.dismiss()
                // The dialog is dismissed first; adSlot is optional, and nothing more runs when it
                // is null.
                dialog.adSlot?.invoke()
            }
            1 -> (target as AndroidDataGuideActivity).finish()
            2 -> (target as GuideAssentActivity).finish()
            3 -> (target as WidgetDirectionsActivity).finishWithBack()
            4 -> (target as FailToAddWidgetDialog).dialog?.dismiss()
            5 -> {
                val dialog = target as PowerSavingDialog
                dialog.dismiss()
                // The callback is invoked only after the dialog has been dismissed.
                dialog.callback.invoke()
            }
            6 -> {
                val dialog = target as ModeSelectDialog
                val mode = dialog.state
                // A state of zero or below means no mode was chosen, so the dialog stays open and
                // only a toast is shown; nothing is stored or logged.
                if (mode <= 0) {
                    ToastUtils.showShort(R.string.please_select_a_mode)
                    return
                }
                dialog.dismiss()
                // Modes 5 and up open the external page, while modes 1 to 4 get a not-supported
                // toast. For example, state 3 shows the toast but still reaches the done flag and
                // event below.
                if (mode >= 5) {
                    // Opens an external page for this app's package
                    val context: Context = dialog.context
                    ActivityUtils.startActivity(
                        Intent(
                            for__2.new__4(byteArrayOf(), byteArrayOf()),
                            Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + context.packageName)
                        )
                    )
                    // Records that the external page was opened, then calls
                    // NotificationChannels.updateLastOpenTime.
                    val openedKey = for__2.new__4(byteArrayOf(), byteArrayOf())
                    KeyValueStore.mmkv?.encode(openedKey, true)
                    NotificationChannels.updateLastOpenTime()
                } else {
                    ToastUtils.showShort(R.string.mode_not_supported_yet)
                }
                // Runs for every selected mode, supported or not, so the done flag and event are
                // recorded even when only the toast was shown.
                val doneKey = for__2.new__4(byteArrayOf(), byteArrayOf())
                KeyValueStore.mmkv?.encode(doneKey, true)
                EventLogger.logImport(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
            7 -> (target as VaultActivity).requestStorageAndOpen(102)
            8 -> {
                val fragment = target as GuideScanDoneBoostFragment
                EventLogger.logElse(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))
                // MainActivity is started before the fragment's activity finishes; if the fragment
                // has no activity, the transition and the finish are both skipped.
                ActivityUtils.startActivity(MainActivity::class.java)
                val activity = fragment.activity
                if (activity != null) {
                    ActivityTransitions.forward(activity)
                }
                fragment.activity?.finish()
            }
            9 -> {
                val activity = target as SplashActivity
                EventLogger.logElse(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))
                // Both views stop taking clicks, so a second tap cannot create another launcher
                // while this one is pending.
                activity.binding.messageText.isClickable = false
                activity.binding.loadingLayout.isClickable = false
                val launcher = SplashLoadingLauncher(activity)
                // When a permission request is needed, the launcher runs from the permission
                // callback; otherwise it runs at once.
                if (SplashActivity.needsPermissionRequest()) {
                    val permissions = PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf()))
                    PermissionUtils.permission(*permissions)
                        .callback(PermissionCallbackAdapter(launcher))
                        .request()
                } else {
                    launcher.invoke()
                }
            }
            // Here the target is the view to hide; GONE also takes it out of layout.
            10 -> (target as View).visibility = View.GONE
            11 -> {
                val activity = target as NoticeCleanerActivity
                activity.finish()
                // The back transition is applied to the same activity right after finish is
                // called.
                ActivityTransitions.back(activity)
            }
            12 -> {
                val fragment = target as PermissionsFragment
                // A fragment that is no longer attached to an activity makes the click do nothing.
                val activity = fragment.activity ?: return
                activity.finish()
            }
            13 -> (target as LanguageActivity).finishWithBack()
            14 -> {
                val activity = target as BatteryInfoActivity
                // A failed launch is attempted once more
                try {
                    // Nothing is launched when scope is null; closeBatteryInfoAfterDelay receives
                    // a delay of zero.
                    val scope = activity.scope
                    if (scope != null) {
                        scope.launch { activity.closeBatteryInfoAfterDelay(0L) }
                    }
                } catch (e: Throwable) {
                    val scope = activity.scope
                    if (scope != null) {
                        scope.launch { activity.closeBatteryInfoAfterDelay(0L) }
                    }
                }
            }
            15 -> {
                val activity = target as ChargeHistoryActivity
                // Moves the pager one page back from its current item, for example from page 2 to
                // page 1.
                activity.binding.pager.currentItem = activity.binding.pager.currentItem - 1
            }
            16 -> {
                val activity = target as PowerSavingActivity
                // Ignores clicks within one second of the previous one
                val now = System.currentTimeMillis()
                // Example: a click at 5400 ms after one at 4800 ms gives 600, which is under 1000,
                // so it is ignored. The time is stored either way, so steady rapid taps keep
                // pushing the window forward.
                val allowed = now - KeyValueStore.lastClickTime >= 1000
                KeyValueStore.lastClickTime = now
                // The activity is wrapped in PowerSavingStepThreeCallback and handed to
                // ensureWriteSettings.
                if (allowed) activity.ensureWriteSettings(PowerSavingStepThreeCallback(activity))
            }
            17 -> AuthorityUtils.requestTreeAccess(target as WhatsAppCleanActivity)
            else -> {
                val activity = target as WhatsAppJunkDetailActivity
                // Cleaning starts only when there is something to remove; with a totalSize of zero
                // the click does nothing and the button stays enabled.
                if (activity.totalSize > 0) {
                    (activity.binding.anchor as AppCompatButton).isEnabled = false
                    // The anchor button is disabled before the job launches, so further taps
                    // cannot start a second clean job.
                    val scope = activity.scope
                    if (scope != null) {
                        scope.launch { WhatsAppJunkDetailCleanJob(activity).execute() }
                    }
                }
            }
        }
    }
}
