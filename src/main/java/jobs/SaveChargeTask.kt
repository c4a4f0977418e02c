/*
 * A Runnable that writes the charge-count bean and the charge-history bean to the shared MMKV
 * store under keys from for__2.new__4. It then stamps BatteryInfo.lastSaveTime with the current
 * wall-clock time.
 */
package jobs

import app.norroria.cleaner.bean.ChargeHistoryBean
import app.norroria.cleaner.bean.ChargeTimesBean
import app.storage.KeyValueStore
import battery.BatteryInfo
import com.google.gson.internal.for__2

/** Stores the charge counts and the last charging session under the keys ChargeHistoryActivity reads. */
class SaveChargeTask(
    private val kind: Int,
    private val chargeTimes: ChargeTimesBean,
    private val chargeHistory: ChargeHistoryBean,
) : Runnable {

    override fun run() {
        // Because of the ?. calls, both writes are skipped when mmkv is null, yet lastSaveTime
        // below is still set.
        KeyValueStore.mmkv?.encode(
            for__2.new__4(byteArrayOf(-112, -63, -44, -79, -40, -89, -110), byteArrayOf(80, 92, 120, 11, 72, 51, 55, 77)),
            chargeTimes
        )
        KeyValueStore.mmkv?.encode(
            for__2.new__4(byteArrayOf(88, 45, 40), byteArrayOf(80, 119, 56, -29, 30, 69, 34, 107)),
            chargeHistory
        )
        BatteryInfo.lastSaveTime = System.currentTimeMillis()
    }
}
