package battery

import app.norroria.cleaner.bean.ChargeHistoryBean
import app.norroria.cleaner.bean.ChargeTimesBean

/** The battery state that BatteryReceiver keeps for the charge-history screen. */
object BatteryInfo {
    @JvmField
    var level = 0

    /** Charge counts and the last charging session, until they are read back from MMKV. */
    var chargeTimes: ChargeTimesBean? = null
    var chargeHistory: ChargeHistoryBean? = null

    /** When [jobs.SaveChargeTask] last wrote them. */
    var lastSaveTime = 0L
}
