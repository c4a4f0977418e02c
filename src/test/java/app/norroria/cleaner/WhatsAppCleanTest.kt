/*
 * Drives the messenger cleaner screen under Robolectric from two starting states. With a persisted
 * grant on the Android/data document tree, the scan must end with its scanning view gone, twelve
 * categories listed and nothing to clean. Without that grant, the screen must show its storage
 * dialog and leave totalSize at 0.
 */
package app.norroria.cleaner

import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import app.layout.binding.ScanResultPanelBinding
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The messenger media cleaner. */
class WhatsAppCleanTest : AppTest() {

    @Test
    fun scanListsTheTwelveCategoriesWithNothingToCleanWhileThePathsAreHidden() {
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        // Read and write access to primary:Android/data is persisted before the activity starts;
        // the second test shows that without it the scan waits on a dialog.
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val screen = Robolectric.buildActivity(WhatsAppCleanActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, (screen.binding.scanningView as View).visibility)
        runFor(75) // the scan lasts at least six seconds
        val panel = screen.binding.screen as ScanResultPanelBinding
        assertEquals(View.GONE, (screen.binding.scanningView as View).visibility)
        assertEquals(12, screen.scanAdapter!!.itemCount)
        // With 0 bytes found, the first action view of the result panel stays disabled.
        assertFalse((panel.firstView as TextView).isEnabled)
        assertTrue(shownTexts(screen).contains(app.getString(2131755243, "0.0 B")))
    }

    @Test
    fun withoutTheAndroidDataTreeTheScanWaitsForTheUser() {
        val screen = Robolectric.buildActivity(WhatsAppCleanActivity::class.java).setup().get()
        runFor(1)
        assertTrue(screen.storageDialog!!.isShowing)
        assertEquals(0L, screen.totalSize)
    }
}
