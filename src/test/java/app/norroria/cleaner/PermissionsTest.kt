/*
 * Robolectric tests for the two permission screens. PerMgrActivity builds a static PermissionIndex
 * of the installed apps and pages through three tabs. MgrPermissionsActivity lists three special
 * permissions, with a grant button on each one that is missing. RecyclerView rows exist only after
 * the list is measured and laid out, so the row helpers force a layout before they read a row.
 */
package app.norroria.cleaner

import android.app.AppOpsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.ui.mgr_permission.MgrPermissionsActivity
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import app.permission.index.PermissionIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The fake package and the app-op mode are set up on shadows before each screen is built, because
 * the screens read them as they start.
 */
class PermissionsTest : AppTest() {

    /** The permission manager indexes every installed app with its permissions and pages through 3 tabs. */
    @Test
    fun permissionManagerIndexesInstalledAppsAndSwitchesTabs() {
        // Installs a package that requests CAMERA and has it granted, with the label "Camera"
        // taken from nonLocalizedLabel.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.camera"
            requestedPermissions = arrayOf("android.permission.CAMERA")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.camera"; nonLocalizedLabel = "Camera" }
        })
        val screen = Robolectric.buildActivity(PerMgrActivity::class.java).setup().get()
        // Three seconds lets the indexing run before PermissionIndex is read.
        runFor(3)

        val entry = PermissionIndex.allEntries.single { it.packageName == "com.example.camera" }
        assertEquals("Camera", entry.label)
        assertTrue("the app itself is left out", PermissionIndex.allEntries.none { it.packageName == app.packageName })

        val pager = screen.binding.viewPager
        // One page for each tab. Clicking the third tab must move to page index 2 and mark only
        // that tab as selected.
        assertEquals(3, pager.adapter!!.itemCount)
        screen.binding.thirdTab.performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(screen.binding.thirdTab.tabSelected)
        assertTrue(!screen.binding.firstTab.tabSelected)
    }

    /** Row [i] of the list, scrolled into view (a row may fill the screen); use it before asking for another. */
    private fun rowAt(screen: MgrPermissionsActivity, i: Int): View {
        // scrollToPosition only records the target position. The measure at 1080 x 1920 and the
        // layout that follow bind the holders, so findViewHolderForAdapterPosition(i) can find the
        // row.
        val list = screen.findViewById<RecyclerView>(R.id.list_view)
        list.scrollToPosition(i)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The adapter's item count, with no layout needed.
     */
    private fun rowCount(screen: MgrPermissionsActivity) = screen.findViewById<RecyclerView>(R.id.list_view).adapter!!.itemCount

    /**
     * The row's grant button. It is hidden when the permission is already granted.
     */
    private fun grantButton(row: View): View = row.findViewById(R.id.action_support)

    /** The checklist lists the three special permissions, granted ones first; a missing one offers its settings. */
    @Test
    fun checklistOffersTheSettingsOfWhatIsMissing() {
        // MODE_ERRORED for manage external storage makes storage access count as missing.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED
        )
        val screen = Robolectric.buildActivity(MgrPermissionsActivity::class.java).setup().get()
        assertEquals(3, rowCount(screen))
        // Each pair is the row's title and the visibility of its grant button. Every row is read
        // before the next call to rowAt, since a later layout may recycle an earlier row.
        val rows = (0 until 3).map { i -> rowAt(screen, i).let { it.findViewById<TextView>(R.id.upgrade_proText).text.toString() to grantButton(it).visibility } }
        assertEquals(
            listOf("Usage access" to View.GONE, "Storage access" to View.VISIBLE, "Display over other apps" to View.VISIBLE),
            rows
        )
        // Row 1 is storage access. Its button must open the all-files-access settings for this
        // package, with data "package:<name>".
        grantButton(rowAt(screen, 1)).performClick()
        val allFiles = nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, allFiles.action)
        assertEquals("package:" + app.packageName, allFiles.dataString)
    }
}
