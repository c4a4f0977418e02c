/*
 * Runs the junk-scan step of the guide. On view creation it starts a looping scan animation, asks
 * RefreshViewModel to refresh, observes its junkSizeLive and records when the scan began.
 * goScanDonePage then swaps this fragment for GuideScanDoneFragment in the same container, passing
 * the current junkSize. The container is saved in onCreateView because goScanDonePage needs its
 * id; until then it is null and the swap does nothing.
 */
package app.norroria.cleaner.ui.guide

import app.ads.InterstitialAdLoader
import app.analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import app.cleaner.callbacks.CallbackHandler
import androidx.lifecycle.ViewModelProvider
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import app.layout.binding.GuideScanJunkBinding
import kotlinx.coroutines.launch
import app.paging.RefreshViewModel

class GuideScanJunkFragment(val adLoader: InterstitialAdLoader? = null) : BaseFragment() {

    lateinit var binding: GuideScanJunkBinding

    /**
     * No-argument constructor for system recreation; adLoader is null in that case.
     */
    constructor() : this(null) {}

    private var viewModel: RefreshViewModel? = null

    var junkSize: Long = 0

    var startTime: Long = 0

    private var container: ViewGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventLogger.recordCase(for__2.new__4(byteArrayOf(), byteArrayOf()))
        this.container = container
        binding = GuideScanJunkBinding.inflate(layoutInflater, container, false)
        // Moves the icon down by the measured height of scanLine. With REVERSE and INFINITE
        // repeats it slides down and back without end, and each pass takes 1500 ms.
        val mAnimation = TranslateAnimation(
            0f, 0f,
            0f, SizeUtils.getMeasuredHeight(binding.scanLine).toFloat()
        )
        mAnimation.duration = 1500L
        mAnimation.interpolator = LinearInterpolator()
        mAnimation.repeatCount = Animation.INFINITE
        mAnimation.repeatMode = Animation.REVERSE
        binding.scanIcon.startAnimation(mAnimation)
        viewModel = ViewModelProvider(this).get(RefreshViewModel::class.java)
        viewModel?.junkSizeLive?.observe(viewLifecycleOwner, CallbackHandler(this, 1))
        startTime = System.currentTimeMillis()
        // startTime is taken just before the refresh starts, so it marks the start of the scan.
        viewModel?.refresh(requireContext(), this, scope)
        EventLogger.logEvent(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
        val bar = ImmersionBar.with(this, false)
        bar.titleBar(binding.titleBarView)
        bar.init()
        return binding.rootView
    }

   fun goScanDonePage() {
        scope.launch {
            container?.let {
                val activity = activity
                // Skipped when the fragment is no longer attached to an activity.
                if (activity != null) {
                    // GuideScanDoneFragment receives junkSize as it stands when the coroutine
                    // runs, not when goScanDonePage was called.
                    FragmentUtils.replace(
                        activity.supportFragmentManager,
                        GuideScanDoneFragment(junkSize),
                        it.id,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
