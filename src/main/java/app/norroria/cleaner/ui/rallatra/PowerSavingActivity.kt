/*
 * Shows a power-saving screen with four selectable mode items and a toolbar, and keeps the last
 * chosen `PowerSavingBean` in memory and in the key-value store. On creation it reads four integer
 * system settings and one stored int, marks one mode item active, and saves a bean snapshot
 * through `saveBean`. `showModeDialog` builds a bean for the tapped mode and hands it, with a
 * shared `Ref.IntRef`, to a `PowerSavingDialog` whose apply action is an `ApplyPowerModeTask`.
 * `ensureWriteSettings` runs a callback at once when system settings may be written; otherwise it
 * starts an intent and queues a background `AuthorityUtils.WaitTask` that holds the callback.
 */
package app.norroria.cleaner.ui.rallatra

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import util.NotificationChannels
import app.analytics.WriteSettingsCheck
import app.storage.KeyValueStore
import app.cleaner.scan.ClickRouter
import app.dialog.PowerSavingDialog
import app.layout.binding.ScanResultPanelBinding
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.PowerModeItemView
import app.rallatra.ApplyPowerModeTask
import app.rallatra.ModeClickListener
import app.views.ViewFinder
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import kotlin.jvm.internal.Ref
import ui.clicks.ClickDispatcher

class PowerSavingActivity : BaseActivity() {

    /**
     * Assigned in `onCreate` before `setContentView`; reading it earlier, for example through
     * `getToolbar`, throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ScanResultPanelBinding

    /**
     * Holds the bean most recently passed to `saveBean`; mode 4 of `showModeDialog` copies its
     * timeout, brightness and sync values, falling back to defaults while it is still null.
     */
    @JvmField
    var currentBean: PowerSavingBean? = null

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun showModeDialog(activity: PowerSavingActivity, mode: Int) {
            // A shared holder rather than a plain int, so `ApplyPowerModeTask` receives the same
            // object that this method fills in.
            val isOpen = Ref.IntRef()
            isOpen.element = 1
            var customName: String = activity.getString(2131755019)
            var title = ""
            var syncFlag = 0
            var brightness = 0
            // Defaults to 30000 ms; mode 2 raises it to 120000, mode 4 takes it from
            // `currentBean`, and any unlisted mode sets it to 0.
            var timeoutMillis = 30 * 1000
            var param = 0

            // Worked example: mode 2 builds a bean with mode=86, enabled=0, timeout=120000,
            // brightness=1 and sync=1, while mode 4 gives mode=-1 with enabled left at 1.
            when (mode) {
                1 -> {
                    param = 22
                    customName = for__2.new__4(byteArrayOf(), byteArrayOf())
                    title = activity.getString(2131755584)
                    isOpen.element = 0
                }
                2 -> {
                    param = 86
                    timeoutMillis = 120 * 1000
                    customName = for__2.new__4(byteArrayOf(), byteArrayOf())
                    title = activity.getString(2131755355)
                    brightness = 1
                    syncFlag = 1
                    isOpen.element = 0
                }
                3 -> {
                    param = 9
                    customName = for__2.new__4(byteArrayOf(), byteArrayOf())
                    title = activity.getString(2131755583)
                    isOpen.element = 0
                }
                4 -> {
                    val powerSavingBean = activity.currentBean
                    title = activity.getString(2131755305)
                    // When `currentBean` is null, the 30000 ms default is kept.
                    timeoutMillis = powerSavingBean?.timeoutMillis ?: timeoutMillis
                    brightness = powerSavingBean?.brightness ?: 0
                    syncFlag = powerSavingBean?.syncFlag ?: 0
                    param = -1
                }
                else -> {
                    timeoutMillis = 0
                }
            }

            // The bean's `mode` field gets `param`, not the argument `mode`; the task receives
            // both the bean and the raw mode number.
            val powerSavingBean = PowerSavingBean(
                mode = param, enabled = isOpen.element,
                timeoutMillis = timeoutMillis,
                brightness = brightness,
                syncFlag = syncFlag,
                label = customName
            )
            PowerSavingDialog(
                activity,
                title,
                powerSavingBean,
                ApplyPowerModeTask(activity, isOpen, powerSavingBean, mode)
            ).show()
        }
    }

    fun ensureWriteSettings(function: () -> Unit) {
        // When writing is already allowed, the `else` branch runs the callback synchronously on
        // the caller's thread.
        if (!Settings.System.canWrite(this)) {
            // Any `Throwable` thrown in this branch is caught and dropped, so the callback is not
            // run and the caller sees no error.
            try {
                EventLogger.logEvent(
                    for__2.new__4(
                        byteArrayOf(
                            -47, -120, -49, -114, -61, -91, -43, -97, -46, -114, -49,
                            -108, -63, -91, -44, -97, -41, -113, -61, -119, -46
                        ),
                        byteArrayOf()
                    )
                )
                val intent = Intent(for__2.new__4(byteArrayOf(), byteArrayOf()))
                intent.data = Uri.parse(for__2.new__4(byteArrayOf(), byteArrayOf()) + packageName)
                startActivity(intent)
                NotificationChannels.updateLastOpenTime()
                val writeSettingsCheck = WriteSettingsCheck(this)
                val tag = for__2.new__4(byteArrayOf(), byteArrayOf())
                // Only one waiting task runs at a time
                val pendingTask = AuthorityUtils.pendingTask
                // `pendingTask` is static, so a wait queued from any earlier call is cancelled if
                // it has not finished.
                if (pendingTask != null && !pendingTask.isDone) {
                    ThreadUtils.cancel(AuthorityUtils.pendingTask)
                }
                // The callback runs only through this task on the IO pool, never directly in this
                // branch.
                val waitTask = AuthorityUtils.WaitTask(writeSettingsCheck, function, tag)
                AuthorityUtils.pendingTask = waitTask
                ThreadUtils.executeByIo(waitTask)
            } catch (e: Throwable) {
            }
        } else {
            function()
        }
    }

    /**
     * Updates memory first; if `KeyValueStore.mmkv` is null, nothing is persisted and only
     * `currentBean` changes.
     */
    fun saveBean(powerSavingBean: PowerSavingBean) {
        currentBean = powerSavingBean
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        KeyValueStore.mmkv?.encode(key, currentBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate` so the flag is already in place while the base class's
        // `onCreate` runs.
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(2131492924, null, false) as RelativeLayout
        // A missing child view throws `NullPointerException` carrying that view's resource name,
        // so layout changes fail at startup.
        val frameLayout = ViewFinder.findChildViewById(2131296352, rootView) as FrameLayout?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(2131296352)
            )
        val goLocationView = ViewFinder.findChildViewById(2131296577, rootView) as PowerModeItemView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(2131296577)
            )
        val intradayView = ViewFinder.findChildViewById(2131296685, rootView) as PowerModeItemView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(2131296685)
            )
        val overnightView = ViewFinder.findChildViewById(2131297021, rootView) as PowerModeItemView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(2131297021)
            )
        val customizeView = ViewFinder.findChildViewById(2131297026, rootView) as PowerModeItemView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(2131297026)
            )
        val toolbar = ViewFinder.findChildViewById(2131297149, rootView) as Toolbar?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + rootView.resources.getResourceName(2131297149)
            )

        // Later code reaches the four mode items as `secondView` through `fifthView` and the
        // toolbar as `sixthView`.
        binding = ScanResultPanelBinding(rootView, frameLayout, goLocationView, intradayView, overnightView, customizeView, toolbar, 1)

        setContentView(rootView)

        try {
            // `getInt` without a default throws `SettingNotFoundException` when a setting is
            // absent; the catch below then skips all state setup, leaving no item active and
            // `currentBean` null.
            val currentMode = Settings.System.getInt(contentResolver, for__2.new__4(byteArrayOf(), byteArrayOf()))
            val currentTimeout = Settings.System.getInt(contentResolver, for__2.new__4(byteArrayOf(), byteArrayOf()))
            val currentBrightness = Settings.System.getInt(contentResolver, for__2.new__4(byteArrayOf(), byteArrayOf()))
            val currentSync = Settings.System.getInt(contentResolver, for__2.new__4(byteArrayOf(), byteArrayOf()))
            val intValue = KeyValueStore.getIntValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
            // A value of -1 is treated as nothing stored: the current system values are saved with
            // enabled=1 and an empty label, and the second item is marked active.
            if (intValue == -1) {
                saveBean(PowerSavingBean(currentMode, 1, currentTimeout, currentBrightness, currentSync, ""))
                (binding.secondView as PowerModeItemView).setActive()
            } else {
                // State 1 activates the fifth item, 2 the fourth and 3 the third; 4 or any other
                // value activates the second.
                val state = AppListHelper.getSettingsState(intValue, this)
                when (state) {
                    1 -> (binding.fifthView as PowerModeItemView).setActive()
                    2 -> (binding.fourthView as PowerModeItemView).setActive()
                    3 -> (binding.thirdView as PowerModeItemView).setActive()
                    else -> (binding.secondView as PowerModeItemView).setActive()
                }
                val key = for__2.new__4(byteArrayOf(), byteArrayOf())
                val powerSavingBean = KeyValueStore.mmkv?.decodeParcelable(key, PowerSavingBean::class.java)
                // For state 4, or when no stored bean decodes, a fresh snapshot of the system
                // values replaces the stored bean; otherwise the stored bean is saved again.
                if (state == 4 || powerSavingBean == null) {
                    saveBean(PowerSavingBean(currentMode, 1, currentTimeout, currentBrightness, currentSync, ""))
                } else {
                    saveBean(powerSavingBean)
                }
            }

        } catch (e: Throwable) {
        }

        (binding.sixthView as Toolbar).setNavigationOnClickListener(
            ModeClickListener(this, DEFAULT_MODE)
        )
        (binding.fifthView as PowerModeItemView).setOnClickListener(ClickRouter(this, 17))
        (binding.fourthView as PowerModeItemView).setOnClickListener(ClickDispatcher(this, 0x10))
        (binding.thirdView as PowerModeItemView).setOnClickListener(ads.dialog.ClickDispatcher(this, 16))
        (binding.secondView as PowerModeItemView).setOnClickListener(ModeClickListener(this, 1))
    }

    /**
     * Depends on `binding`, so it is valid only after `onCreate` has assigned it.
     */
    override fun getToolbar(): View {
        return binding.sixthView as Toolbar
    }
}
