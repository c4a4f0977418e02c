/*
 * Exercises the file vault under Robolectric through actionVault and two vault screens. Each test
 * starts from photo(), a six-byte file in DCIM. vaulted() turns that file into a bean whose md5
 * field holds its destination under AppPaths.FILES_DIR. A move must delete the original and leave
 * its content there, and a missing file must make actionVault return false and create nothing. The
 * detail screen receives the bean under extraKey, and the picker receives the number 101 under the
 * same key.
 */
package app.norroria.cleaner

import android.content.Intent
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AppPaths
import app.analytics.actionVault
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import app.norroria.cleaner.ui.filevault.VaultFileDetailActivity
import app.util.SizeFormatter
import com.google.gson.internal.for__2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class VaultTest : AppTest() {

    /** The extra key the vault screens share (a hidden string, as the app passes it). */
    private val extraKey = for__2.new__4(byteArrayOf(), byteArrayOf())

    private fun photo(): File =
        File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg").apply { parentFile!!.mkdirs(); writeText("pixels") }

    /**
     * The length is read here, before actionVault moves the file, so the bean records 6 bytes even
     * after the original is gone.
     */
    private fun vaulted(original: File) =
        VaultFileBean(original.path, original.name, original.length(), md5 = AppPaths.FILES_DIR + "/" + original.name, fileType = 101)

    @Test
    fun vaultedFileShowsAndIsRestoredToItsPlace() {
        val original = photo()
        val bean = vaulted(original)
        assertTrue(runBlocking { actionVault(bean) })
        assertFalse(original.exists())

        val intent = Intent(app, VaultFileDetailActivity::class.java).putExtra(extraKey, bean)
        val screen = Robolectric.buildActivity(VaultFileDetailActivity::class.java, intent).setup().get()
        // The size shown must equal formatSize(1, 6L), the six bytes of "pixels" written by
        // photo().
        assertTrue(shownTexts(screen).containsAll(listOf("photo.jpg", SizeFormatter.formatSize(1, 6L))))

        // A click on the caption must bring the file back to original.path with its content and
        // close the screen.
        screen.binding.captionView.performClick()
        runFor(4)
        assertEquals("pixels", original.readText())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun moveIntoTheVaultTakesTheFileAwayAndFailsOnAMissingFile() {
        val original = photo()
        val bean = vaulted(original)

        assertTrue(runBlocking { actionVault(bean) })
        assertFalse(original.exists())
        assertEquals("pixels", File(bean.md5).readText())

        // No gone.jpg is ever written, so this bean points at a file that does not exist.
        val gone = VaultFileBean(File(original.parentFile, "gone.jpg").path, "gone.jpg", md5 = AppPaths.FILES_DIR + "/gone.jpg")
        assertFalse(runBlocking { actionVault(gone) })
        assertFalse(File(gone.md5).exists())
    }

    @Test
    fun imagePickerShowsAGridAndConfirmsNothingUnpicked() {
        val intent = Intent(app, SelectFileActivity::class.java).putExtra(extraKey, 101)
        val picker = Robolectric.buildActivity(SelectFileActivity::class.java, intent).setup().get()
        runFor(1)
        assertTrue(picker.binding.recyclerView.layoutManager is GridLayoutManager)

        // The media store holds no image here: nothing to pick, and confirming returns nothing.
        assertEquals(0, picker.binding.recyclerView.adapter!!.itemCount)
        picker.binding.button.performClick()
        assertFalse(picker.isFinishing)
    }
}
