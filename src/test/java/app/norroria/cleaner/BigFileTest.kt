/*
 * Tests the big-file finder: its scan, its permission prompt, the sorting of paths into four
 * groups by extension, and the detail screen of one group. Access to all files is set through the
 * app-ops shadow before each screen starts. The media scan is not run, so files are written to
 * shared storage and their ItemGroup records are pushed into the task that TaskRegistry keeps
 * under the group's id. The detail screen reads that same task, so a deletion has to remove the
 * item from the registry as well.
 */
package app.norroria.cleaner

import android.app.AppOpsManager
import android.os.Environment
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bigfile.list.OpenDetailAction
import app.dialog.ConfirmDialog
import app.media.BigFileGroups
import app.media.TaskRegistry
import app.model.ItemGroup
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import app.norroria.cleaner.ui.widget.ScanningView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class BigFileTest : AppTest() {

    private fun allFilesAccess(mode: Int) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    private fun grantAllFilesAccess() = allFilesAccess(AppOpsManager.MODE_ALLOWED)

    private fun bigFile(name: String, mb: Int): ItemGroup {
        val f = File(Environment.getExternalStorageDirectory(), name)
        // Writes mb × 1024 × 1024 zero bytes, so 6 gives 6 291 456 bytes; totalLength takes the
        // real length from disk and count takes the group id that the path maps to.
        f.writeBytes(ByteArray(mb * 1024 * 1024))
        return ItemGroup().apply { label = name; this.name = f.path; totalLength = f.length(); count = BigFileGroups.groupIdOf(f.path) }
    }

    @Test
    fun scanStartsAndSetsUpTheFourFileGroups() {
        grantAllFilesAccess()
        val screen = Robolectric.buildActivity(BigFileActivity::class.java).setup().get()
        runFor(1)

        assertTrue(shownTexts(screen).contains(app.getString(R.string.big_file_tip)))
        assertEquals(View.VISIBLE, (screen.binding.third as ScanningView).visibility)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        // The scan registers one task for each of the ids 101 to 104, the four values that
        // groupIdOf returns.
        assertEquals(setOf(101, 102, 103, 104), TaskRegistry.tasks.keys)
    }

    @Test
    fun withoutAllFilesAccessAsksAndLeavesWhenDeclined() {
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val screen = Robolectric.buildActivity(BigFileActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        assertTrue(shownTexts(dialog.window!!.decorView).contains(app.getString(R.string.permission_alert_message_clean)))

        dialog.findViewById<TextView>(R.id.confirm_cancel).performClick()
        runFor(1)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun filesGoToTheirGroupByExtension() {
        // Case does not matter, since .JPG lands in 102 together with .mp4, and a path with no
        // extension falls into 101 along with .pdf.
        assertEquals(102, BigFileGroups.groupIdOf("/sdcard/DCIM/a.JPG"))
        assertEquals(102, BigFileGroups.groupIdOf("/sdcard/Movies/b.mp4"))
        assertEquals(103, BigFileGroups.groupIdOf("/sdcard/Download/c.apk"))
        assertEquals(104, BigFileGroups.groupIdOf("/sdcard/Download/d.zip"))
        assertEquals(101, BigFileGroups.groupIdOf("/sdcard/Documents/e.pdf"))
        assertEquals(101, BigFileGroups.groupIdOf("/sdcard/noextension"))
    }

    @Test
    fun detailListsAGroupLargestFirstAndDeletesTheCheckedFiles() {
        grantAllFilesAccess()
        val finder = Robolectric.buildActivity(BigFileActivity::class.java).setup().get()
        runFor(1)
        // What the MediaStore scan puts in the archive group (its query's columns are hidden strings).
        val small = bigFile("small.zip", 6)
        val large = bigFile("large.zip", 9)
        TaskRegistry.tasks[104]!!.items.addAll(listOf(small, large))

        OpenDetailAction(finder, 104).invoke()
        val detail = Robolectric.buildActivity(BigFileDetailActivity::class.java, nextStarted()).setup().get()
        val list = detail.binding.fifthView as RecyclerView
        // The 9 MB file comes first although it was added second, so the detail screen sorts by
        // size, largest first.
        assertEquals(listOf("large.zip", "small.zip"), detail.items.map { it.label })

        // A holder is created and bound to position 1 by hand, which is small.zip once the list is
        // sorted, instead of relying on the list's own layout.
        val holder = detail.adapter.onCreateViewHolder(list, 0).also { detail.adapter.onBindViewHolder(it, 1) }
        val row = holder.binding
        // The box is pressed before the click, as a user's tap would press it.
        row.checkbox.isPressed = true
        row.checkbox.performClick()
        val delete = detail.binding.secondView as TextView
        assertTrue(delete.isEnabled)

        delete.performClick()
        // Three seconds of runFor give the delete time to finish and its updates time to reach the
        // main looper.
        runFor(3)
        assertFalse(File(small.name).exists())
        assertTrue(File(large.name).exists())
        assertEquals(listOf("large.zip"), detail.items.map { it.label })
        // The removed item also leaves the group's task, so the finder's own data stays in step
        // with the detail screen.
        assertEquals(listOf(large), TaskRegistry.tasks[104]!!.items)
        assertFalse(delete.isEnabled)
    }

    @Test
    fun detailOfAnEmptyGroupShowsTheEmptyState() {
        grantAllFilesAccess()
        val finder = Robolectric.buildActivity(BigFileActivity::class.java).setup().get()
        runFor(1)
        // Group 103 never got items, so its detail screen shows the no-files text and hides the
        // list.
        OpenDetailAction(finder, 103).invoke()
        val detail = Robolectric.buildActivity(BigFileDetailActivity::class.java, nextStarted()).setup().get()

        assertTrue(shownTexts(detail).contains(app.getString(R.string.no_files_found)))
        assertEquals(View.GONE, (detail.binding.fifthView as RecyclerView).visibility)
    }
}
