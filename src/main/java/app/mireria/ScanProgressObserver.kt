/*
 * Each new scan type is shown and scanProgress grows without any cap: from 0, four values reach
 * 100 and a fifth reaches 125.
 */
package app.mireria

import androidx.lifecycle.Observer
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity

/**
 * 扫描进度观察者：显示当前扫描类型，并将进度增加 25。
 */
class ScanProgressObserver(
    val activity: MireRiaScanActivity
) : Observer<String> {

    override fun onChanged(value: String) {
        activity.binding.scanningView.setCurScanType(value)
        // The sum is stored back before display, so later calls keep adding to it.
        val scanProgress = activity.scanProgress + 25
        activity.scanProgress = scanProgress
        activity.binding.scanningView.setProgress(scanProgress)
    }
}
