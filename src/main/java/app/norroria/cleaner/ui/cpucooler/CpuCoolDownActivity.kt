/*
 * Runs the CPU cooling screen. onCreate inflates the layout by hand, looks up each child view, and
 * builds a JunkFragmentBinding for the cooling animation and a ScreenRootBinding that pairs it
 * with the result panel. If any view is missing, it throws a NullPointerException that names the
 * missing resource id. screenBinding is assigned before super.onCreate, and bindViews reads it
 * from there. onResultReady either starts a repeating CoolDownTimerTask or shows a 60-second
 * countdown, and onDestroy cancels that timer.
 */
package app.norroria.cleaner.ui.cpucooler

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.binding.ScreenRootBinding
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity
import app.layout.binding.BatteryInfoBinding
import app.layout.binding.JunkFragmentBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.for__2
import app.cooldown.coolDown
import app.cooldown.CoolDownIconLoadTask
import app.cooldown.CoolDownTimerTask
import app.cooldown.OverheatTemperatureCheck
import app.cooldown.WarmTemperatureCheck
import app.analytics.AppListHelper
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.views.ViewFinder

class CpuCoolDownActivity : BaseOnCleanDoneActivity() {

    val TIME_OUT: Long = 6000
    var coolDownTask: CoolDownTimerTask? = null
    var timer: Timer? = null
    lateinit var screenBinding: ScreenRootBinding
    var extraNames: Array<String?> = arrayOf()
    /**
     * Time per name, set in onCreate from the size of extraNames. It stays 0 when no names were
     * passed in.
     */
    var delayMillis: Long = 0

    override fun onResultReady() {
        scope?.launch {
            binding?.valueText?.visibility = View.VISIBLE
            if (AppListHelper.cleanMode > 0) {
                timer = Timer()
                coolDownTask = CoolDownTimerTask(this@CpuCoolDownActivity)
                // The first run comes 5000 ms after scheduling and then every 5000 ms after that,
                // on the Timer's own thread, until onDestroy cancels it.
                timer?.schedule(
                    coolDownTask,
                    TimeUnit.SECONDS.toMillis(5),
                    TimeUnit.SECONDS.toMillis(5)
                )
                // cleanMode values from 1 to 20 and from 75 up fall to the else branch. Values 38
                // to 74 start coolDown in a nested coroutine, passing 60 or 120 and a temperature
                // check object, instead of setting the text here.
                when (AppListHelper.cleanMode) {
                    in 21..32 -> binding?.valueText?.text = getString(R.string.score_summary_desc_5)
                    in 33..37 -> binding?.valueText?.text = getString(R.string.score_summary_desc_4)
                    in 38..39 -> scope?.launch {
                        coolDown(
                            this@CpuCoolDownActivity, 60, R.string.overheat_summary_desc,
                            WarmTemperatureCheck
                        )
                    }
                    in 40..74 -> scope?.launch {
                        coolDown(
                            this@CpuCoolDownActivity, 120, R.string.overheat_summary_desc_1,
                            OverheatTemperatureCheck
                        )
                    }
                    else -> binding?.valueText?.text = getString(R.string.score_summary_desc_3)
                }
            } else {
                binding?.labelText?.text = getString(R.string.cpu_cooling_start)
                // delay suspends the coroutine rather than blocking the thread, so the 60 updates
                // take about one minute of wall time while the UI stays responsive.
                for (i in 60 downTo 1) {
                    binding?.valueText?.text = getString(R.string.cpu_cooling_duration, i)
                    delay(1000)
                }
                binding?.valueText?.visibility = View.GONE
            }
        }
    }

    override fun bindViews() {
        // screenBinding is lateinit, so this throws UninitializedPropertyAccessException if it
        // runs before onCreate assigns screenBinding.
        binding = screenBinding.first as BatteryInfoBinding?
        loadingView = (screenBinding.second as JunkFragmentBinding).container
    }

    override fun getToolbar(): View? {
        return null
    }

    override fun onBackPressed() {
        // disable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val root = layoutInflater.inflate(R.layout.activity_cpu_cool_down, null, false)
        // Each lookup below throws with a message built from a for__2.new__4 string plus the
        // resource name of the id that was not found.
        val resultView = ViewFinder.findChildViewById(R.id.include_result, root)
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(R.id.include_result)
            )
        val resultBinding = BatteryInfoBinding.bind(resultView)
        val coolingView = ViewFinder.findChildViewById(R.id.layout_cooling, root)
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(R.id.layout_cooling)
            )
        val image = ViewFinder.findChildViewById(R.id.bg_image, coolingView) as ImageView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + coolingView.resources.getResourceName(R.id.bg_image)
            )
        val coolAnimation = ViewFinder.findChildViewById(R.id.cool_animation, coolingView) as LottieAnimationView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + coolingView.resources.getResourceName(R.id.cool_animation)
            )
        val appName = ViewFinder.findChildViewById(R.id.cool_app_name, coolingView) as TextView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + coolingView.resources.getResourceName(R.id.cool_app_name)
            )
        val snowAnimation = ViewFinder.findChildViewById(R.id.cool_snow_animation, coolingView) as LottieAnimationView?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) + coolingView.resources.getResourceName(R.id.cool_snow_animation)
            )
        val animationBinding = JunkFragmentBinding(
            coolingView as ConstraintLayout, image, coolAnimation, appName, snowAnimation, 3
        )
        screenBinding = ScreenRootBinding(root as ConstraintLayout, resultBinding, animationBinding)
        // This runs after screenBinding is built so that anything in the base setup that calls
        // bindViews finds it initialized.
        super.onCreate(savedInstanceState)
        setContentView(screenBinding.root as ConstraintLayout)
        isToShowMessage = true
        // If the intent or the extra is missing, this falls back to an empty array, which takes
        // the empty branch below.
        extraNames = intent?.getStringArrayExtra(for__2.new__4(byteArrayOf(), byteArrayOf())) ?: arrayOf()
        // INVISIBLE hides the app-name text but keeps its layout space.
        if (extraNames.isEmpty()) {
            ((screenBinding.second as JunkFragmentBinding).fourth as TextView).visibility = View.INVISIBLE
        } else {
            // spread the items over 7 seconds, but no faster than 150 ms each
            val l = (extraNames.size * 150L)
            // With 10 names, l is 1500, so the delay is 7000/10 = 700 ms. With 46 names, l is
            // 6900, giving 152 ms. With 50 names, l is 7500, which is 7000 or more, so the delay
            // is 150 ms.
            delayMillis = if (l < 7000L) (7000L / extraNames.size) else 150L
        }

        // This is launched only after extraNames and delayMillis have been set.
        scope?.launch { CoolDownIconLoadTask(this@CpuCoolDownActivity).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The task is cancelled before the timer, and both are nulled, so a repeated onDestroy
        // does nothing further.
        coolDownTask?.cancel()
        timer?.cancel()
        coolDownTask = null
        timer = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
