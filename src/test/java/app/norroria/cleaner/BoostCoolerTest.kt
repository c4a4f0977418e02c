/*
 * Runs the phone boost, CPU cooler and battery saver scans under Robolectric and follows the
 * activities they start. Apps are installed through the package manager's shadow, each labelled
 * with the last segment of its package. Usage access is set through the app-ops shadow to choose
 * which path a scan takes. openedFromHome calls AppListHelper.openFeature until it starts the
 * wanted screen, so each test gets the same intent and extras the home screen would pass.
 */
package app.norroria.cleaner

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.view.View
import app.analytics.AppListHelper
import app.norroria.cleaner.ui.batterysaver.BatteryFreedActivity
import app.norroria.cleaner.ui.batterysaver.BatteryScanActivity
import app.norroria.cleaner.ui.cpucooler.CpuCoolDownActivity
import app.norroria.cleaner.ui.cpucooler.CpuScanActivity
import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity
import app.norroria.cleaner.ui.phoneboost.PhoneBoostingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The phone boost: the scan the home screen's feature targets open, up to the boosting screen. */
class BoostCoolerTest : AppTest() {

    private fun installApp(pkg: String, system: Boolean = false) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = pkg.substringAfterLast('.')
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    private fun setUsageAccess(mode: Int) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /** The intent of [screen] as the home screen's feature targets open it (openFeature takes the three scans in turn). */
    private fun openedFromHome(screen: Class<*>): Intent {
        // Each call's intent is taken off the queue before the next call. If none matches, fail
        // throws, and the throw after it only gives the function an Intent-typed end the compiler
        // accepts.
        repeat(3) {
            AppListHelper.openFeature(app)
            val started = nextStarted()!!
            if (started.component?.className == screen.name) return started
        }
        fail("openFeature never opened ${screen.simpleName}")
        throw AssertionError()
    }

    @Test
    fun phoneBoostListsTheUserAppsAndBoostsTheCheckedOnes() {
        installApp("com.example.game")
        installApp("com.android.dialer", system = true)
        // MODE_ERRORED denies usage access, so the scan first shows its dialog.
        setUsageAccess(AppOpsManager.MODE_ERRORED)
        val scan = Robolectric.buildActivity(PhoneBoostScanActivity::class.java, openedFromHome(PhoneBoostScanActivity::class.java))
            .setup().get()
        // without usage access the user may scan anyway
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_ok).performClick()
        runFor(6)
        val result = scan.binding.resultLayout
        // The system dialer is left out, so the count is 1 for the one user app, and the boost
        // button stays disabled until a row is checked.
        assertEquals("1", result.countText.text.toString())
        assertFalse(result.boostButton.isEnabled)

        result.selectAllRow.performClick()
        assertTrue(result.boostButton.isEnabled)
        result.boostButton.performClick()

        val next = nextStarted()!!
        assertEquals(PhoneBoostingActivity::class.java.name, next.component?.className)
        val extras = next.extras!!
        // The extras hold one key, whose value is the array of chosen packages, so the test reads
        // it without naming the key.
        assertEquals(listOf("com.example.game"), (extras.get(extras.keySet().single()) as Array<*>).toList())
        assertTrue(scan.isFinishing)
    }

    @Test
    fun phoneBoostAsksForUsageAccess() {
        setUsageAccess(AppOpsManager.MODE_ERRORED)
        val scan = Robolectric.buildActivity(PhoneBoostScanActivity::class.java).setup().get()
        // In this dialog confirm_cancel is the button that leads to the usage access settings,
        // started by the scan activity itself.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_cancel).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(scan).nextStartedActivity.action)
    }

    @Test
    fun phoneBoostWithNothingToStopGoesStraightToTheBoostScreen() {
        // With access granted and no user app installed there is nothing to stop, so after six
        // seconds the scan has already handed on and finished.
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        val scan = Robolectric.buildActivity(PhoneBoostScanActivity::class.java).setup().get()
        runFor(6)
        assertTrue(scan.isFinishing)
        assertEquals(PhoneBoostingActivity::class.java.name, nextStarted()!!.component?.className)
    }

    /** The CPU and battery scans finish on their own and hand on to the cool-down and freed screens. */
    @Test
    fun cpuAndBatteryScansHandOnToTheirResultScreens() {
        for ((scan, result) in listOf(
            CpuScanActivity::class.java to CpuCoolDownActivity::class.java,
            BatteryScanActivity::class.java to BatteryFreedActivity::class.java
        )) {
            val screen = Robolectric.buildActivity(scan).setup().get()
            // Twelve seconds cover each scan's run; every started intent is then drained, so the
            // result screen is found wherever it falls in the queue and the next round starts with
            // an empty queue.
            runFor(12)
            val started = generateSequence { nextStarted() }.map { it.component?.className }.toList()
            assertTrue(started.toString(), result.name in started)
            assertTrue(screen.isFinishing)
        }
    }
}
