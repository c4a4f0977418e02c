package app.norroria.cleaner.receiver

import kotlin.math.abs

/**
 * The shared charge and discharge statistics that [BatteryReceiver] keeps up to date: levels, sample times
 * and the time one percent of battery takes (ms per level) while charging and while discharging.
 * Read and written under `synchronized(ChargeStats)`.
 */
object ChargeStats {
    var charging = false
    var status: Byte = 0
    var currentLevel = 0
    var lastChargingLevel = 0
    var skipNextChargeSample = false

    var chargeStartTime = 0L
    var chargeSampleTime = 0L
    var chargeSampleLevel = 0
    var chargeBoundLevel = 0
    var chargeRate = 0L

    var dischargeStartTime = 0L
    var dischargeSampleTime = 0L
    var dischargeSampleLevel = 0
    var dischargeBoundLevel = 0
    var dischargeRate = 0L

    /** The battery started or stopped charging: the samples of the new state start here. */
    fun onStateChanged(nowMs: Long, status: Byte, level: Int, charging: Boolean) {
        this.charging = charging
        this.status = status
        if (charging) {
            chargeStartTime = nowMs
            chargeSampleTime = nowMs
            chargeSampleLevel = level
            chargeBoundLevel = level
            skipNextChargeSample = true
        } else {
            dischargeStartTime = nowMs
            dischargeSampleTime = nowMs
            dischargeSampleLevel = level
            dischargeBoundLevel = level
        }
    }

    /** Ms per level since the last sample (or since [startTime]), averaged with [previousRate] once there is one. */
    fun rate(startTime: Long, previousRate: Long, sampleTime: Long, levelDelta: Int, packedLevel: Long, nowMs: Long): Long {
        val elapsed = nowMs - if (sampleTime > 0L) sampleTime else startTime
        val current = elapsed / abs(levelDelta).coerceAtLeast(1)
        return if (previousRate > 0L) (previousRate + current) / 2 else current
    }
}
