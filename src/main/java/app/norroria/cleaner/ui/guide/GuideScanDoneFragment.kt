/*
 * Shows the amount of junk the scan found, formatted from the size kept in the fragment's
 * arguments, and attaches click handlers to the image and the title.
 */
package app.norroria.cleaner.ui.guide

import app.analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.SizeFormatter
import app.norroria.cleaner.ui.base.BaseFragment
import com.google.gson.internal.for__2
import app.layout.binding.GuideScanDoneBinding
import ads.dialog.ClickHandler
import app.cleaner.scan.ClickRouter

/**
 * The default of 0 gives a no-argument constructor, which the system needs in order to recreate
 * the fragment.
 */
class GuideScanDoneFragment(size: Long = 0L) : BaseFragment() {

    // the size stays in the arguments, which a page that the system recreates gets back
    init {
        arguments = Bundle().apply { putLong("size", size) }
    }

    /**
     * Read from the arguments on each access rather than kept in a field, so it reflects whatever
     * Bundle the fragment holds when the view is built.
     */
    private val size: Long get() = requireArguments().getLong("size")

    lateinit var binding: GuideScanDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventLogger.recordCase(for__2.new__4(byteArrayOf(), byteArrayOf()))
        binding = GuideScanDoneBinding.inflate(layoutInflater, container, false)
        binding.smallPaint.text = SizeFormatter.formatSize(1, size)
        binding.imageView.setOnClickListener(ClickRouter(this, 7))
        binding.titleView.setOnClickListener(ClickHandler(this, 11))
        return binding.rootView
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
