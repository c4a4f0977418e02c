/*
 * Robolectric tests for the junk flow: the home clean button opens either the scan or the cleaning
 * screen, depending on the static AppListHelper.lastCleanTime. The scan screen then runs its
 * stages, and the cleaning screen ends on a result page of recommendation cards. A persisted tree
 * grant decides whether the scan proceeds or waits on a storage dialog. Each test resets
 * lastCleanTime first, because that value is static and outlives a single test.
 */
package app.norroria.cleaner

import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import app.analytics.AppListHelper
import app.norroria.cleaner.ui.home.HomeFragment
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

/** The junk scan and clean, reached from the home screen's clean button, and the result page it ends on. */
class JunkCleanTest : AppTest() {

    @Before
    fun freshProcess() {
        // Zero places the last clean far more than half an hour back, so the home button opens the
        // scan and the result page treats the last scan as expired.
        AppListHelper.lastCleanTime = 0L
    }

    /** The user has picked the Android/data tree in the system picker before. */
    private fun grantAndroidDataTree() {
        // The tree URI names the Android/data folder of primary shared storage under the external
        // storage documents provider.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        // The read and write grant is persisted, as a pick in the system picker would leave it.
        // Without it the scan shows its storage dialog instead of scanning.
        app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /** Taps the clean button of the home screen and returns the screen it opened. */
    private fun tapHomeClean(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1)
        // Drains every start already queued during setup, so that the final nextStarted() returns
        // only the start caused by the click.
        while (nextStarted() != null) Unit
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        home.view!!.findViewById<View>(2131296459).performClick()
        return nextStarted()!!
    }

    @Test
    fun homeCleanScansTheFourStagesAndShowsTheResult() {
        grantAndroidDataTree()
        val opened = tapHomeClean()
        assertEquals(MireRiaScanActivity::class.java.name, opened.component!!.className)

        val scan = Robolectric.buildActivity(MireRiaScanActivity::class.java, opened).setup().get()
        // 30 seconds of scheduled time is enough for the four stages to finish and for the
        // scanning view to give way to the result guide.
        runFor(30)
        assertEquals(View.GONE, scan.binding.scanningView.visibility)
        assertEquals(View.VISIBLE, scan.binding.guideScan.root.visibility)
        assertEquals(View.GONE, scan.binding.guideScan.linkText.visibility)
        // nothing was found (the stages' paths and queries are hidden strings), so Clean starts nothing
        assertEquals(0, scan.binding.guideScan.recyclerView.adapter!!.itemCount)
        scan.binding.guideScan.actionButton.performClick()
        runFor(1)
        // The empty result means Clean starts no further screen.
        assertNull(nextStarted())
    }

    @Test
    fun withoutTheAndroidDataTreeTheScanWaitsForTheUser() {
        val scan = Robolectric.buildActivity(MireRiaScanActivity::class.java, tapHomeClean()).setup().get()
        runFor(2)
        assertTrue(scan.storagePermissionDialog!!.isShowing)
        // With no tree grant the scan waits behind the dialog, and its progress stays at 0.
        assertEquals(0, scan.scanProgress)
    }

    @Test
    fun cleanWithinHalfAnHourGoesStraightToCleaningWithNothingToClean() {
        // A clean at the current moment is within half an hour, so the button skips the scan.
        AppListHelper.lastCleanTime = System.currentTimeMillis()
        val opened = tapHomeClean()
        assertEquals(JunkCleaningActivity::class.java.name, opened.component!!.className)
        val cleaning = Robolectric.buildActivity(JunkCleaningActivity::class.java, opened).setup().get()
        // The only text shown is the nothing-to-clean message, since no scan ran to supply items.
        assertEquals(listOf(app.getString(R.string.Nothing_to_clean)), shownTexts(cleaning))
    }

    /** Cleans for 7 s; then the result animation is run to its end (a short one, ended at once). */
    private fun cleanUntilResult(): JunkCleaningActivity {
        // Built without an intent. The short composition set next has 10 frames at 30 fps and no
        // layers, so the result animation does not depend on the app's own animation file.
        val cleaning = Robolectric.buildActivity(JunkCleaningActivity::class.java).setup().get()
        (cleaning.binding!!.lottieView as LottieAnimationView).setComposition(LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.5.2","fr":30,"ip":0,"op":10,"w":10,"h":10,"layers":[]}""", null).value!!)
        // 8 seconds covers the 7-second clean, after which the result layout must be visible.
        runFor(8)
        assertEquals(View.VISIBLE, cleaning.binding!!.resultLayout.visibility)
        ((cleaning.binding!!.lottieView as LottieAnimationView).drawable as LottieDrawable).endAnimation()
        // After the animation is ended, one more second lets the work that follows its end run,
        // such as filling the recommendation cards.
        runFor(1)
        return cleaning
    }

    @Test
    fun resultPageOffersAJunkScanOnceTheLastScanHasExpired() {
        val cleaning = cleanUntilResult()
        // The first child of rootLayout is the first recommendation card. Because @Before set
        // lastCleanTime to 0, that card offers a junk scan.
        val card = cleaning.binding!!.rootLayout.getChildAt(0)
        assertTrue(shownTexts(card).contains(app.getString(R.string.text_junk_now)))
        card.performClick()
        assertEquals(MireRiaScanActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun resultPageRecommendsNothingAfterARecentCleanAndIgnoresBack() {
        AppListHelper.lastCleanTime = System.currentTimeMillis()
        val cleaning = cleanUntilResult()
        assertEquals(View.VISIBLE, cleaning.binding!!.resultLayout.visibility)
        // After a recent clean, no recommendation card is added.
        assertEquals(0, cleaning.binding!!.rootLayout.childCount)
        cleaning.onBackPressed()
        // The back press is ignored here, so the activity must not be finishing.
        assertFalse(cleaning.isFinishing)
    }
}
