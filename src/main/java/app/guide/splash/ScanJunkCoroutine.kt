/*
 * After an optional wait, stores the passed value as the fragment's junk size, then shows an ad
 * before the scan-done page or goes straight to that page.
 */
package app.guide.splash

import app.norroria.cleaner.ui.guide.GuideScanJunkFragment
import java.util.concurrent.TimeUnit

internal suspend fun ScanJunkCoroutine(fragment: GuideScanJunkFragment, delay: Long) {
    // Waits only while fewer than 7 seconds have passed since the scan started
    val elapsed = System.currentTimeMillis() - fragment.startTime
    val minTime = TimeUnit.SECONDS.toMillis(7L)
    if (elapsed < minTime) {
        kotlinx.coroutines.delay(elapsed)
    }

    fragment.junkSize = delay

    // A missing loader and a throwing showAd both lead to goScanDonePage.
    try {
        val loader = fragment.adLoader
        if (loader != null) loader.showAd(JunkScanLauncher(fragment), TrackingStartAction) else fragment.goScanDonePage()
    } catch (e: Exception) {
        fragment.goScanDonePage()
    }
}
