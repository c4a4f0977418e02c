/*
 * Turns one click into one of many screen-specific actions, picked by the integer kind and applied
 * to the object passed as target. onClick casts target to the type that kind expects, so a
 * listener built with a mismatched pair compiles but throws ClassCastException only when clicked.
 * Kind 16 and the fallback branch share one throttle through KeyValueStore.lastClickTime, so a
 * click handled by either delays the other. Several branches start an activity through
 * ActivityUtils and then call ActivityTransitions.forward on the launching activity, so the
 * transition follows the start.
 */
package ui.clicks

import app.storage.KeyValueStore

import app.analytics.EventLogger
import util.NotificationChannels

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import app.norroria.cleaner.ui.AndroidDataGuideActivity
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment
import app.norroria.cleaner.ui.appwidget.DesktopWidgetActivity
import app.norroria.cleaner.ui.appwidget.WidgetDirectionsActivity
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.dialog.FailToAddWidgetDialog
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import app.norroria.cleaner.ui.guide.GuideScanDoneBoostFragment
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import app.norroria.cleaner.ui.permgr.AppPerDetailActivity
import app.norroria.cleaner.ui.permgr.PermissionsFragment
import app.norroria.cleaner.ui.settings.FeedbackActivity
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.norroria.cleaner.ui.widget.SpeAccessItemView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.for__2

import app.views.ActivityTransitions

import app.dialog.ConfirmDialog
import app.dialog.ModeSelectDialog

import handlers.ClickAction

import app.media.FileScanner

import scanresult.AccessSettingsDialogAction

import app.rallatra.closeChargeHistoryAfterDelay
import kotlinx.coroutines.launch
import app.rallatra.PowerSavingStepTwoCallback


import java.util.Locale

/**
 * Holds a fixed target and kind from construction; each view that needs a different action gets
 * its own instance.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 to 18 each have a branch; any other value, negative ones included, falls to the
        // else branch and must come with a ClickAction target.
        when (kind) {
            0 -> {
                val act = target as AndroidDataGuideActivity
                act.finish()
            }
            1 -> {
                val fr = target as AppJunkFragment
                fr.notifyFragmentReady()
            }
            2 -> {
                val act = target as DesktopWidgetActivity
                // The next screen is started first and the transition is then applied to the
                // current activity, which stays open underneath.
                ActivityUtils.startActivity(WidgetDirectionsActivity::class.java)
                ActivityTransitions.forward(act)
            }
            3 -> {
                val act = target as BigFileActivity
                act.finishWithBack()
            }
            4 -> {
                val d = target as FailToAddWidgetDialog
                // If the dialog field is null, dismiss is skipped, but the callback still runs.
                d.dialog?.dismiss()
                d.callback.invoke()
            }
            5 -> {
                val d = target as ModeSelectDialog
                d.dismiss()
            }
            6 -> {
                val act = target as SelectFileActivity
                val list = act.candidateFiles
                // With nothing selected the click does nothing: no result is set and the activity
                // stays open.
                if (list.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(for__2.new__4(byteArrayOf(), byteArrayOf()), list)
                    val intent = Intent()
                    intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), bundle)
                    // Result code 2001 carries a Bundle that holds the selected list, and the
                    // activity closes only after the result is set, so the caller receives the
                    // list.
                    act.setResult(2001, intent)
                    act.finishWithBack()
                }
            }
            7 -> {
                val act = target as VaultActivity
                act.requestStorageAndOpen(101)
            }
            8 -> {
                val act = target as VaultFilesActivity
                val eventName = for__2.new__4(byteArrayOf(), byteArrayOf())
                EventLogger.track(EventLogger.defaultCategory, 2008L, eventName, "")
                val intent = Intent(act, SelectFileActivity::class.java)
                intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), act.mode)
                // Because this is a result request with code 200, whatever SelectFileActivity
                // returns comes back to this activity under that code.
                ActivityUtils.startActivityForResult(act, intent, 200)
                ActivityTransitions.forward(act)
            }
            9 -> {
                val fr = target as GuideScanDoneBoostFragment
                EventLogger.logEvent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                val intent = Intent(fr.requireContext(), MainActivity::class.java)
                intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(intent)
                // If the fragment is detached, activity is null, so MainActivity is still started
                // but no transition runs and this activity is not finished.
                fr.activity?.let { ActivityTransitions.forward(it) }
                fr.activity?.finish()
            }
            10 -> {
                val act = target as MainActivity
                act.switchToSecondTab()
            }
            11 -> {
                val fr = target as ToolkitFragment
                EventLogger.logEventWithParam(
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                ActivityUtils.startActivity(DesktopWidgetActivity::class.java)
                fr.activity?.let { ActivityTransitions.forward(it) }
            }
            12 -> {
                val act = target as AppPerDetailActivity
                act.finish()
            }
            13 -> {
                val fr = target as PermissionsFragment
                val panel = fr.binding.list as FrameLayout
                // Visibility is read before the toggle below. A visible panel turns the arrow from
                // 90 to 0 and then hides. A hidden panel turns it from 0 to 90, refreshes the
                // adapter so rows are current, and then shows.
                if (panel.visibility == View.VISIBLE) {
                    fr.rotateArrow(90.0f, 0.0f)
                } else {
                    fr.rotateArrow(0.0f, 90.0f)
                    fr.adapter?.notifyDataSetChanged()
                }
                val panelToToggle = fr.binding.list as FrameLayout
                val currentPanel = fr.binding.list as FrameLayout
                // Flip the panel between shown and hidden
                panelToToggle.isVisible = currentPanel.visibility != View.VISIBLE
            }
            14 -> {
                val act = target as FeedbackActivity
                val itemTitle = act.binding.editText.text.toString()
                // The text must have at least 30 characters. For example, 29 characters shows a
                // toast with 30 filled into the template, while 30 characters goes on to build the
                // intent. Locale.ENGLISH fixes how the number is formatted.
                if (itemTitle.length < 30) {
                    val template = act.getString(2131755329)
                    val msg = String.format(Locale.ENGLISH, template, 30)
                    ToastUtils.showShort(msg)
                } else {
                    // The device model and SDK level are added after the typed text, so the
                    // message body is the user's words followed by this device line.
                    val builder = StringBuilder()
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(Build.MODEL)
                        .append(for__2.new__4(byteArrayOf(), byteArrayOf()))
                        .append(Build.VERSION.SDK_INT)
                    val devInfo = builder.append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()
                    val intentAction = for__2.new__4(byteArrayOf(), byteArrayOf())

                    val sharedIntent = Intent(intentAction)
                    sharedIntent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()))
                    sharedIntent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), arrayOf(act.getString(2131755310)))
                    sharedIntent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()),
                        for__2.new__4(byteArrayOf(), byteArrayOf()) + act.getString(2131755330, act.getString(2131755198)))
                    sharedIntent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), itemTitle + devInfo)
                    // The last-open time is updated and the activity is finished only if the
                    // chooser starts. Either failure shows a toast and leaves the screen open with
                    // the text kept.
                    try {
                        act.startActivity(Intent.createChooser(sharedIntent, for__2.new__4(byteArrayOf(), byteArrayOf())))
                        NotificationChannels.updateLastOpenTime()
                        act.finish()
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showShort(act.getString(2131755484))
                    } catch (e: Exception) {
                        ToastUtils.showShort(act.getString(2131755479))
                    }
                }
            }
            15 -> {
                val act = target as ChargeHistoryActivity
                try {
                    // If scope is null, the click does nothing. The close runs in a coroutine with
                    // zero delay.
                    act.scope?.let {
                        it.launch { act.closeChargeHistoryAfterDelay(0L) }
                    }
                } catch (e: Throwable) {
                    act.scope?.let {
                        it.launch { act.closeChargeHistoryAfterDelay(0L) }
                    }
                }
            }
            16 -> {
                val act = target as PowerSavingActivity
                // Ignore clicks that come within a second of the previous one
                val cur = System.currentTimeMillis()
                // Example: the last click was at 10,000 ms and this one is at 10,900 ms, so 900 <
                // 1000 and it is ignored. The stored time still becomes 10,900, so a click at
                // 11,500 is ignored too, and steady tapping stays blocked.
                val allowed = cur - KeyValueStore.lastClickTime >= 1000L
                KeyValueStore.lastClickTime = cur
                if (allowed) {
                    // The callback receives the activity so it can carry on once the
                    // write-settings check finishes.
                    act.ensureWriteSettings(PowerSavingStepTwoCallback(act))
                }
            }
            17 -> {
                val act = target as WhatsAppCleanActivity
                // The shared stop flag is set before the view's scan is stopped, and the view
                // leaves the event bus before the activity closes, so later bus events no longer
                // reach it.
                FileScanner.stopRequested = true
                val sv = act.binding.scanningView
                sv.stopScan()
                BusUtils.unregister(sv)
                act.finishWithBack()
            }
            18 -> {
                val itemView = target as SpeAccessItemView
                // An item with an empty action string ignores the click, and no dialog is shown.
                if (itemView.action.length > 0) {
                    val ctx = itemView.context
                    val content = itemView.subtitle
                    val messageStr = itemView.context.getString(2131755530)
                    val cancelStr = itemView.context.getString(2131755231)
                    val confirmStr = itemView.context.getString(2131755079)
                    // The item's subtitle becomes the dialog content, and
                    // AccessSettingsDialogAction keeps a reference to the item so it can act on it
                    // from the dialog.
                    ConfirmDialog(
                        ctx, content,
                        messageStr,
                        confirmStr,
                        cancelStr,
                        null, AccessSettingsDialogAction(itemView)
                    ).show()
                }
            }
            else -> {
                // This throttle works like kind 16 and writes the same stored time, so the
                // one-second window applies across both branches.
                val action = target as ClickAction
                // Ignore clicks that come within a second of the previous one
                val cur = System.currentTimeMillis()
                val allowed = cur - KeyValueStore.lastClickTime >= 1000L
                KeyValueStore.lastClickTime = cur
                if (allowed) {
                    action.invoke(v)
                }
            }
        }
    }
}
