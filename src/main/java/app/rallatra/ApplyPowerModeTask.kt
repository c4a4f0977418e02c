/*
 * Applies a power saving preset to system settings once write permission is ensured, then
 * refreshes the four mode views, marks one as active, saves the mode and posts a bus event. The
 * activity runs it as a plain function. levelRef is read only when the callback runs, not when the
 * task is built, so any change to the level before then is used. Every settings key, the store key
 * and the bus tag come from for__2.new__4.
 */
package app.rallatra

import app.storage.KeyValueStore
import android.provider.Settings
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingBean
import app.norroria.cleaner.ui.widget.PowerModeItemView
import com.blankj.utilcode.util.BusUtils
import kotlin.jvm.internal.Ref

class ApplyPowerModeTask(
    private val activity: PowerSavingActivity,
    private val levelRef: Ref.IntRef,
    private val bean: PowerSavingBean,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Settings.System.putInt needs the WRITE_SETTINGS permission, so all writes wait for
        // ensureWriteSettings to call back.
        activity.ensureWriteSettings {
            val currentLevel = levelRef.element
            // Only this first write is wrapped: if it fails, the error is swallowed and the other
            // settings are still written. An error in any later write is not caught.
            try {
                Settings.System.putInt(
                    activity.contentResolver,
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    currentLevel
                )
            } catch (ignore: Throwable) {
            }
            // A bean.mode of -1 leaves this setting unchanged.
            if (bean.mode != -1) {
                Settings.System.putInt(
                    activity.contentResolver,
                    com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                    bean.mode
                )
            }
            Settings.System.putInt(
                activity.contentResolver,
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                bean.timeoutMillis
            )
            Settings.System.putInt(
                activity.contentResolver,
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                bean.brightness
            )
            Settings.System.putInt(
                activity.contentResolver,
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
                bean.syncFlag
            )
            (activity.binding.fifthView as PowerModeItemView).refreshViews()
            (activity.binding.thirdView as PowerModeItemView).refreshViews()
            (activity.binding.fourthView as PowerModeItemView).refreshViews()
            (activity.binding.secondView as PowerModeItemView).refreshViews()
            // Mode 1 to 4 maps to the fifth, fourth, third and second view. Any other mode leaves
            // all four views refreshed with none marked active.
            when (mode) {
                1 -> (activity.binding.fifthView as PowerModeItemView).setActive()
                2 -> (activity.binding.fourthView as PowerModeItemView).setActive()
                3 -> (activity.binding.thirdView as PowerModeItemView).setActive()
                4 -> (activity.binding.secondView as PowerModeItemView).setActive()
            }

            val key = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
            // mmkv may be null, and then the mode is not saved, but the bus event below is still
            // posted.
            KeyValueStore.mmkv?.encode(key, mode)
            BusUtils.post(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
        }
    }

}
