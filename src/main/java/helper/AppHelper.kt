package helper

/**
 * Level-step history of the battery, the way the platform's battery stats keep it: each step is the time one
 * percent of level took (low 40 bits) with the level in the bits above. BatteryInfoActivity feeds it from
 * battery-changed broadcasts and averages the steps into a remaining-time estimate; read and written under
 * `synchronized(AppHelper)`.
 */
object AppHelper {
    /** The step time assumed while there is no measured step yet. */
    const val HISTORY_MAX_AGE_MS = 6 * 60 * 1000L

    private const val MAX_STEPS = 200
    private const val STEP_TIME_MASK = 0xffffffffffL

    var mCharging = false
    var mStatus: Byte = 0
    var mLevel = 0
    var mChargeStartLevel = 0
    var mTimeout = 0L
    var mInitialized = false

    var mSkipChargeSample = false
    var mChargeLastLevel = 0
    var mChargeRefLevel = 0
    var mChargeSampleTime = 0L
    var mStartCount = 0
    val tmpLongs = LongArray(MAX_STEPS)

    var mDischargeLastLevel = 0
    var mDischargeRefLevel = 0
    var mDischargeSampleTime = 0L
    var mDischargeCount = 0
    val mDischargeSamples = LongArray(MAX_STEPS)

    /** The charger was plugged or unplugged: the steps of the new state are timed from here. */
    fun onChargingChanged(elapsedRealtime: Long, status: Byte, level: Int, charging: Boolean) {
        mCharging = charging
        mStatus = status
        if (charging) {
            mChargeLastLevel = level
            mChargeRefLevel = level
            mChargeSampleTime = elapsedRealtime
            mSkipChargeSample = true
        } else {
            mDischargeLastLevel = level
            mDischargeRefLevel = level
            mDischargeSampleTime = elapsedRealtime
        }
    }

    /**
     * Shares the time since [lastStepTime] among [numSteps] new steps at the front of [steps] (the oldest fall
     * off the end) and returns the new number of steps.
     */
    fun addSample(steps: LongArray, count: Int, lastStepTime: Long, numSteps: Int, modeBits: Long, elapsedRealtime: Long): Int {
        if (lastStepTime < 0 || numSteps <= 0) return count
        var duration = elapsedRealtime - lastStepTime
        for (i in 0 until numSteps) {
            System.arraycopy(steps, 0, steps, 1, steps.size - 1)
            var stepDuration = duration / (numSteps - i)
            duration -= stepDuration
            if (stepDuration > STEP_TIME_MASK) stepDuration = STEP_TIME_MASK
            steps[0] = stepDuration or modeBits
        }
        return minOf(count + numSteps, steps.size)
    }
}
