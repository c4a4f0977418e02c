/*
 * Callable that sends the given junk-scan fragment on to its scan-done page.
 */
package app.guide.splash

import app.norroria.cleaner.ui.guide.GuideScanJunkFragment

internal class JunkScanLauncher(
    private val fragment: GuideScanJunkFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.goScanDonePage()
    }
}
