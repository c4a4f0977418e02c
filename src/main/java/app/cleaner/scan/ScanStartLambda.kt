/*
 * A no-argument callable that starts the activity's scan through startScan.
 */
package app.cleaner.scan

import app.norroria.cleaner.ui.appcleaner.AppScanActivity

class ScanStartLambda(val activity: AppScanActivity) : () -> Unit {
    override fun invoke() {
        activity.startScan()
    }
}
