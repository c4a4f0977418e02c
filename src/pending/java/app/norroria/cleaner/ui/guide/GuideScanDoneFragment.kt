package app.norroria.cleaner.ui.guide

import app.analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.SizeFormatter
import app.norroria.cleaner.ui.base.BaseFragment
import com.google.gson.internal.for__2
import app.layout.binding.AnimatedTitleBinding

class GuideScanDoneFragment(private val size: Long) : BaseFragment() {

    lateinit var binding: AnimatedTitleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventLogger.recordCase(for__2.new__4(byteArrayOf(), byteArrayOf()))
        binding = AnimatedTitleBinding.inflate(layoutInflater, container, false)
        binding.smallPaint.text = SizeFormatter.formatSize(1, size)
        binding.imageView.setOnClickListener{FindRouter.find(this) {
            goMainFragment()
        }}
        binding.titleView.setOnClickListener { FindRouter.find(this) { goMainFragment() } }
        return binding.rootView
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
