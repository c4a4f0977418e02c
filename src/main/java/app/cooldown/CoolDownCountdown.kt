/*
 * Counts down from time in the activity's valueText, updating the text once a second, then hides
 * it; if check returns true afterwards, a confirm dialog offers to run the same countdown again in
 * the activity's scope.
 */
package app.cooldown

import android.view.View
import app.dialog.ConfirmDialog
import app.norroria.cleaner.R as APP_R
import app.norroria.cleaner.ui.cpucooler.CpuCoolDownActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun coolDown(
    coolDownActivity: CpuCoolDownActivity,
    time: Int,
    resId: Int,
    check: () -> Boolean
) {
    coolDownActivity.binding?.valueText?.visibility = View.VISIBLE
    var reduceTime = time
    // A time of zero or less skips the loop, so the text is shown and hidden at once; time 3 shows
    // 3, 2, 1 over three seconds.
    while (reduceTime > 0) {
        coolDownActivity.binding?.valueText?.text =
            coolDownActivity.getString(resId, reduceTime)
        delay(1_000L)
        reduceTime--
    }
    coolDownActivity.binding?.valueText?.visibility = View.GONE
    if (check.invoke()) {
        ConfirmDialog(coolDownActivity,
            coolDownActivity.getString(APP_R.string.engil_coolCountResidualHeatUnable3),
            coolDownActivity.getString(APP_R.string.engil_coolCountWaitTimeResidualHeat3),
            coolDownActivity.getString(APP_R.string.engil_coolCountResidualHeatTryAgain3),
            coolDownActivity.getString(APP_R.string.engil_coolCountStopAttempts3),
            {
                // Restart the same countdown when the user chooses to try again
                coolDownActivity.scope?.launch { coolDown(coolDownActivity, time, resId, check) }
            }).show()
    }
}
