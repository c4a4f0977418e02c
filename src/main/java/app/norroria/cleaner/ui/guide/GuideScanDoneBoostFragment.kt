/*
 * Shows a memory summary once a scan is done. On view creation it logs an event, inflates the card
 * layout, fills the card from the device's total and available memory, and attaches two click
 * handlers. setScanUI must run after binding is assigned, because it writes into the binding's
 * views. The status bar is adjusted through ImmersionBar, with dividerView used as the title bar.
 */
package app.norroria.cleaner.ui.guide

import app.analytics.EventLogger
import app.analytics.AppListHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.SizeFormatter
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import app.layout.binding.CleanupCardBinding
import ui.clicks.ClickDispatcher

class GuideScanDoneBoostFragment : BaseFragment() {

    lateinit var binding: CleanupCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventLogger.recordCase(for__2.new__4(byteArrayOf(), byteArrayOf()))
        binding = CleanupCardBinding.inflate(layoutInflater, container, false)
        setScanUI()
        // The card uses the ClickDispatcher from ads.dialog, written out in full. percentText uses
        // the imported ui.clicks one, which is a different class.
        binding.cardView.setOnClickListener(ads.dialog.ClickDispatcher(this, 8))
        binding.percentText.setOnClickListener(ClickDispatcher(this, 9))
        val bar = ImmersionBar.with(this, false)
        bar.titleBar(binding.dividerView)
        bar.init()
        return binding.rootLayout
    }

    @SuppressLint("SetTextI18n")
    private fun setScanUI() {
        val totalMemory = AppListHelper.getMemoryInfo(requireContext()).totalMem
        val availableMemory = AppListHelper.getMemoryInfo(requireContext()).availMem
        // Used memory is total minus available. The percent below multiplies before it divides so
        // that whole percents survive Long division, which truncates: a total of 8 GB with 3 GB
        // available gives 5 GB used and 100*5/8 = 62.
        val userMemory = totalMemory - availableMemory
        // Share of memory in use, in percent
        val memoryPercent = 100 * userMemory / totalMemory
        binding.titleText.text = SizeFormatter.formatSize(1, availableMemory)
        binding.subtitleText.text = SizeFormatter.formatSize(1, userMemory)
        binding.actionText.text = memoryPercent.toString()
        binding.descriptionText.text = getString(R.string.t_update_scan_page_title, "$memoryPercent%")
        binding.percentView.percentage = memoryPercent.toFloat()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
