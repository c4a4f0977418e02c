/*
 * Checks the app manager screen end to end. Packages are installed through the package manager's
 * shadow, and usage access is denied so the screen opens with its explaining dialog. Rows are
 * found by the texts they show after forcing a layout of the list. The main test ticks two user
 * apps, taps the action button and answers each uninstall request the screen starts for a result,
 * checking that the button stays disabled until the last result has arrived.
 */
package app.norroria.cleaner

import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.norroria.cleaner.ui.appmanager.AppMgrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app manager lists the user's apps and uninstalls the chosen ones one after another. */
class AppManagerTest : AppTest() {

    private fun install(pkg: String, label: String, system: Boolean = false) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                // FLAG_SYSTEM marks the package as a system app, which the screen leaves out of
                // its list.
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    /** Opens the screen (no usage access: the explaining dialog shows) and taps [buttonId] in that dialog. */
    private fun openAndAnswerDialog(buttonId: Int): AppMgrActivity {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val screen = Robolectric.buildActivity(AppMgrActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(buttonId).performClick()
        runFor(2)
        return screen
    }

    /** Row [i] of the list, scrolled into view (a row may fill the screen); use it before asking for another. */
    private fun rowAt(screen: AppMgrActivity, i: Int): View {
        val list = screen.binding.list
        list.scrollToPosition(i)
        // An explicit measure and layout at a fixed 1080 by 1920 makes the list attach the row it
        // just scrolled to; findViewHolderForAdapterPosition returns null for a row that is not
        // attached, and that null would fail the !! below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun rowCount(screen: AppMgrActivity) = screen.binding.list.adapter!!.itemCount

    /**
     * Scans the rows in order and returns the first one whose shown texts include the label;
     * firstNotNullOf throws if no row has it.
     */
    private fun rowOf(screen: AppMgrActivity, label: String): View =
        (0 until rowCount(screen)).firstNotNullOf { i -> rowAt(screen, i).takeIf { label in shownTexts(it) } }

    private fun tick(row: View) {
        // Depth-first search of the row for its first CheckBox, giving null when the row holds
        // none.
        fun find(v: View): CheckBox? = v as? CheckBox
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val box = find(row)!!
        box.isPressed = true   // as under the user's finger
        box.performClick()
    }

    @Test
    fun uninstallsTheTickedUserAppsOneAfterAnother() {
        install("com.example.notes", "Notes")
        install("com.example.radio", "Radio")
        install("com.example.vendor", "Vendor tool", system = true)
        val screen = openAndAnswerDialog(R.id.confirm_cancel)

        val shown = (0 until rowCount(screen)).flatMap { shownTexts(rowAt(screen, it)) }
        assertTrue(shown.containsAll(listOf("Notes", "Radio")))
        assertFalse("system apps are not offered", "Vendor tool" in shown)

        tick(rowOf(screen, "Notes"))
        tick(rowOf(screen, "Radio"))
        screen.binding.button.performClick()
        assertFalse(screen.binding.button.isEnabled)

        val asked = mutableListOf<Uri?>()
        repeat(2) {
            // Each pass takes the next request started for a result, records the package it names
            // and answers it with RESULT_OK, as an uninstaller would on success.
            val request = shadowOf(screen).nextStartedActivityForResult
            assertEquals(999, request.requestCode)
            asked += request.intent.data
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
        // Comparing as sets leaves the uninstall order free while still requiring both packages.
        assertEquals(setOf(Uri.parse("com.example.notes"), Uri.parse("com.example.radio")), asked.toSet())
        assertNull("nothing more to uninstall", shadowOf(screen).nextStartedActivityForResult)
        assertTrue("the button works again once all are done", screen.binding.button.isEnabled)
    }

    @Test
    fun nothingTickedStartsNoUninstall() {
        install("com.example.notes", "Notes")
        val screen = openAndAnswerDialog(R.id.confirm_cancel)
        screen.binding.button.performClick()
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        assertTrue(screen.binding.button.isEnabled)
    }

    @Test
    fun usageAccessDialogOtherButtonOpensUsageAccessSettings() {
        // Tapping confirm_ok instead of confirm_cancel sends the user to the usage access
        // settings.
        openAndAnswerDialog(R.id.confirm_ok)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted()?.action)
    }
}
