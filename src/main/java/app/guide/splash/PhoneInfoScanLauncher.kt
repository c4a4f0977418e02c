/*
 * Callable that sends the given phone-info scan fragment on to its scan-done page.
 */
package app.guide.splash

import app.norroria.cleaner.ui.guide.GuideScanPhoneInfoFragment

internal class PhoneInfoScanLauncher(
    private val fragment: GuideScanPhoneInfoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.goScanDonePage()
    }
}
