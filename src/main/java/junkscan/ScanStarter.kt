package junkscan

import app.norroria.cleaner.ui.mireria.MireRiaScanActivity

/** Starts the junk scan of [activity]. */
class ScanStarter(private val activity: MireRiaScanActivity) : () -> Unit {
    override fun invoke() {
        activity.startScan()
    }
}
