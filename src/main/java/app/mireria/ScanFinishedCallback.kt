/*
 * No-argument callback that calls onScanComplete on its scan activity each time it is invoked.
 */
package app.mireria

import app.norroria.cleaner.ui.mireria.MireRiaScanActivity

/**
 * 回调：调用 [MireRiaScanActivity.onScanComplete]
 */
internal class ScanFinishedCallback(
    private val activity: MireRiaScanActivity
) : () -> Unit {
    override fun invoke() {
        activity.onScanComplete()
    }
}
