/*
 * Robolectric tests that build MainActivity, let its scheduled work run with runFor, then reach
 * the home and tools fragments through the support fragment manager and click their views. The
 * tests that check what opened read the intent the click started and compare its class name, short
 * or full, with the screen expected. The other tests set state first and then check the result: a
 * static last-clean time, a shadow notification manager with notifications turned off, or StatFs
 * figures registered for shared storage.
 */
package app.norroria.cleaner

import android.view.View
import app.norroria.cleaner.ui.home.HomeFragment
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import android.widget.Button
import app.analytics.AppListHelper
import android.Manifest
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import app.util.SizeFormatter

/** The home screen and the tools tab open each tool. */
class HomeTest : AppTest() {
    /**
     * Returns the short class name of the activity the click starts, such as
     * ".ui.bigfile.BigFileActivity", or null when the click starts nothing. The first
     * nextStarted() call discards one pending start left by earlier steps. runFor(1) lets work
     * posted by the click run before the result is read.
     */
    private fun opens(view: View): String? {
        nextStarted()
        view.performClick()
        runFor(1)
        return nextStarted()?.component?.shortClassName
    }

    @Test
    fun homeRowsAndToolsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2)
        val fragments = main.supportFragmentManager.fragments
        val home = fragments.filterIsInstance<HomeFragment>().single().binding
        val tools = fragments.filterIsInstance<ToolkitFragment>().single().binding
        // The order of these views must match the expected list below position by position,
        // because each view is clicked in turn and its result is mapped to the same index.
        val seen = listOf(
            home.batteryItemView, home.bottomContainer, home.cleanItemView, home.memoryItemView, home.junkItemView,
            tools.nav, tools.footer, tools.panelA, tools.sidebar, tools.panelC, tools.body, tools.header
        ).map { opens(it) }
        // The pairing is by index: memoryItemView, at index 3, gives null. batteryItemView and
        // tools.header both lead to DesktopWidgetActivity.
        assertEquals(
            listOf(
                ".ui.appwidget.DesktopWidgetActivity", ".ui.bigfile.BigFileActivity", ".ui.filevault.VaultActivity",
                null, // the messenger cleaner: no messenger is installed, so it only says so
                ".ui.noticeclean.NotificationsListenerGuideActivity", ".ui.rallatra.BatteryInfoActivity",
                ".ui.appmanager.AppMgrActivity", ".ui.mgr_permission.MgrPermissionsActivity", ".ui.permgr.PerMgrActivity",
                ".ui.rallatra.ChargeHistoryActivity", ".ui.appcleaner.AppCleanerActivity", ".ui.appwidget.DesktopWidgetActivity"
            ),
            seen
        )
    }

    @Test
    fun cleanButtonScansAgainOnlyWhenTheLastCleanIsHalfAnHourOld() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        val clean = home.touchables.filterIsInstance<Button>().single { it.text == "Clean" }
        // 31 * 60_000 ms is 31 minutes, past the half-hour mark, so the button opens the scan. At
        // 29 minutes it goes straight to cleaning.
        AppListHelper.lastCleanTime = System.currentTimeMillis() - 31 * 60_000L
        assertEquals(".ui.mireria.MireRiaScanActivity", opens(clean))
        AppListHelper.lastCleanTime = System.currentTimeMillis() - 29 * 60_000L
        Thread.sleep(1000) // the clean button ignores a second tap within a second
        assertEquals(".ui.mireria.JunkCleaningActivity", opens(clean))
    }

    @Test
    fun homeAsksForTheNotificationPermission() {
        // With notifications turned off, the home screen must ask for POST_NOTIFICATIONS when it
        // starts, and the shadow records the request.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
    }

    @Test
    fun closingTheExitDialogLeavesTheApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1)
        main.exitDialog!!.adHolder!!.loaded = true // as if its ad had loaded
        // Back brings up the exit dialog. Its close text is then clicked, and the activity must be
        // finishing.
        main.onBackPressed()
        main.exitDialog!!.binding.closeText.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun storageSummaryShowsTheSpaceOfSharedStorage() {
        // 1000 blocks, 300 of them available; the storage manager's volume list can't be had by name here
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 300)
        // StatFs reports 1000 total blocks and 300 available, so 700 blocks are used.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2)
        val done = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.scanDoneView
        val block = ShadowStatFs.BLOCK_SIZE.toLong()
        // Used is 700 * BLOCK_SIZE and total is 1000 * BLOCK_SIZE. The text joins them with "/",
        // and the two sizes are formatted with first arguments 1 and 0 respectively.
        assertEquals(SizeFormatter.formatSize(1, 700 * block) + "/" + SizeFormatter.formatSize(0, 1000 * block), done.binding.storageText.text)
        // 700 / 1000 blocks is 70 percent.
        assertEquals(70f, done.binding.percentView.percentage, 0.01f)
    }
}
