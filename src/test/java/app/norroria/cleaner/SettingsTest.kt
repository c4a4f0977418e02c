/*
 * Robolectric tests for the settings screens: the rows of the settings page, the language list and
 * the feedback form. The rows ignore a second tap that comes within a second of the previous one.
 * The tests therefore sleep with waitOutDebounce before a tap that must count, and read the intent
 * each tap started through nextStarted().
 */
package app.norroria.cleaner

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.ui.home.MainActivity
import app.norroria.cleaner.ui.settings.FeedbackActivity
import app.norroria.cleaner.ui.settings.LanguageActivity
import app.norroria.cleaner.ui.settings.PHONE_DOCTOR_LANGUAGE
import app.norroria.cleaner.ui.settings.SettingsActivity
import app.norroria.cleaner.ui.settings.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Each test builds its own activities. The reminder switch state lasts across instances.
 */
class SettingsTest : AppTest() {

    /** Rows ignore a tap within a second of the previous one (any screen's). */
    private fun waitOutDebounce() = Thread.sleep(1100)

    /**
     * A new activity each call, so the second call at the end of the switch test reads the stored
     * switch state and not the old view.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /** Settings opens feedback, language and the policy page; the reminder switch is on by default and keeps its state. */
    @Test
    fun settingsRowsOpenTheirScreensAndTheSwitchIsKept() {
        val screen = settings()
        waitOutDebounce()
        screen.binding.topLayout.performClick()
        assertEquals(FeedbackActivity::class.java.name, nextStarted()?.component?.className)
        screen.binding.sectionLayout.performClick()
        assertEquals(LanguageActivity::class.java.name, nextStarted()?.component?.className)
        waitOutDebounce()
        screen.binding.itemLayout.performClick()
        assertEquals(WebActivity::class.java.name, nextStarted()?.component?.className)

        assertTrue(screen.binding.enableSwitch.isChecked)
        // Setting the switch off must be saved, so a newly built settings screen shows it off.
        screen.binding.enableSwitch.isChecked = false
        assertFalse(settings().binding.enableSwitch.isChecked)
    }

    @Test
    fun shareRowOffersAChooser() {
        val screen = settings()
        waitOutDebounce()
        // The share row starts a chooser intent, not a share target directly.
        screen.binding.itemThreeLayout.performClick()
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()?.action)
    }

    /** The language list shows the current language on top and the others below; a pick restarts the app in it. */
    @Test
    fun pickingALanguageRestartsTheAppInIt() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // A depth-first search that returns the first RecyclerView under the given view, or null.
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)
            ?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // measure(0, 0) is unspecified in both directions, and the layout height of 20000 is tall
        // enough that all rows of the list are attached as children.
        val list = find(screen.window.decorView)!!.also { it.measure(0, 0); it.layout(0, 0, 1080, 20000) }
        val shown = shownTexts(screen)
        // Of English and Español, English is the first shown, which puts the current language on
        // top.
        assertEquals("English", shown.first { it == "English" || it == "Español" })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(11, list.adapter!!.itemCount)
        // None of the 11 list rows is English, so the current language appears only in the top
        // entry.
        assertTrue(rows.none { "English" in shownTexts(it) })

        waitOutDebounce()
        rows.first { "Español" in shownTexts(it) }.performClick()
        // A pick restarts MainActivity with the language code "es" as an extra and finishes the
        // language screen.
        val restart = nextStarted()!!
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals("es", restart.getStringExtra(PHONE_DOCTOR_LANGUAGE))
        assertTrue(screen.isFinishing)
    }

    /** Feedback asks for at least 30 characters; submit clears the box. */
    @Test
    fun feedbackSubmitClearsTheText() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val box = screen.binding.editText as EditText
        assertEquals("At least 30 characters", box.hint.toString())
        // The text is longer than 30 characters, so submitting it must clear the box.
        box.setText("The cleaner found less junk than I expected today.")
        screen.binding.submitView.performClick()
        assertEquals("", box.text.toString())
    }
}
