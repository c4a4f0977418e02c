/*
 * Drives the app cleaner under Robolectric along two paths. The first test starts the main screen,
 * drains the intents it sent on start, taps the toolkit tile and builds the screen that the tap
 * asked for from the captured intent. The scan test denies usage access, installs one app through
 * the package manager's shadow, grants the storage tree permission and opens the scan for that
 * package, then waits until every step has ended.
 */
package app.norroria.cleaner

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.layout.binding.ScanResultPanelBinding
import app.norroria.cleaner.ui.appcleaner.AppCleanerActivity
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import com.google.gson.internal.for__2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app-specific cleaner: the toolkit's app-cleaner tile, then the scan of one app. */
class AppCleanTest : AppTest() {

    @Test
    fun toolkitAppCleanerShowsItsEmptyListWhileTheAppListIsHidden() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1)
        // Drains every intent queued during start-up, so the next nextStarted() returns only what
        // the tile tap launched.
        while (nextStarted() != null) Unit
        main.supportFragmentManager.fragments.filterIsInstance<ToolkitFragment>().first().binding.body.performClick()
        val opened = nextStarted()!!
        assertEquals(AppCleanerActivity::class.java.name, opened.component!!.className)

        // Building the activity from the captured intent hands it whatever extras the tile set.
        val cleaner = Robolectric.buildActivity(AppCleanerActivity::class.java, opened).setup().get()
        runFor(2)
        // the package list (NotificationChannels.appPackages) is a hidden list: empty, so the empty view shows
        assertEquals(View.GONE, cleaner.binding.list.visibility)
        assertEquals(View.VISIBLE, cleaner.binding.thirdView.visibility)
    }

    /** The row of an app opens the scan with its package (the extra's key is the app's hidden string). */
    private fun scanOf(pkg: String, label: String): AppScanActivity {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        // A persisted read and write grant on the Android/data tree of primary shared storage is
        // in place before the scan screen starts, so the scan begins with that folder already
        // granted.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val intent = Intent(app, AppScanActivity::class.java).putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), pkg)
        return Robolectric.buildActivity(AppScanActivity::class.java, intent).setup().get()
    }

    @Test
    fun appScanWithoutUsageAccessEndsOnTheAppsGroupsWithNothingToClean() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Usage access is set to ignored for this app's uid, so the scan runs as on a device where
        // the user never granted it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val scan = scanOf("com.example.game", "Game")
        assertEquals("Game", (scan.binding.adTarget as Toolbar).title)
        runFor(70) // the scan's five steps take a second each
        val panel = scan.binding.placementInfo as ScanResultPanelBinding
        // After the scan the view held as adSize is hidden and the result panel shows, with its
        // first text disabled because nothing was found to clean.
        assertEquals(View.GONE, (scan.binding.adSize as View).visibility)
        assertEquals(View.VISIBLE, (panel.root as View).visibility)
        assertFalse((panel.firstView as TextView).isEnabled)
    }
}
