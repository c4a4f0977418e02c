package app.norroria.cleaner

import android.os.Build
import android.view.View
import app.norroria.cleaner.ui.guide.SplashActivity
import app.norroria.cleaner.base.PDApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The launcher (PDApp, then SplashActivity) through the first-run guide, and a later launch. Every hidden
 * preference key is "": the guide leaves the chosen language there, so the later launch reads no first-run flag
 * and shows the start view again. It prints what each screen shows: the README's start command runs it.
 */
class SplashTest : AppTest() {
    private fun show(name: String, texts: List<String>) = println("== $name: $texts")

    @Test
    fun firstRunGuidesAndALaterLaunchShowsTheStartViewAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash (start view)", shownTexts(splash))
        splash.binding.messageText.performClick()
        runFor(1)
        val language = splash.languageFragment.requireView()
        show("language", shownTexts(language))
        assertTrue(shownTexts(language).contains("English"))

        language.findViewById<View>(R.id.view1).performClick()
        runFor(12)
        val phoneInfo = shownTexts(splash)
        show("phone-info scan", phoneInfo)
        assertTrue(phoneInfo.containsAll(listOf("OS version", Build.VERSION.RELEASE, "Apps"))) // past the shell command

        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runFor(4)
        show("splash (later launch)", shownTexts(later))
        assertTrue(shownTexts(later).contains(later.getString(R.string.action_start)))
        assertNull(shadowOf(later).nextStartedActivity)
    }

    @Test
    fun appOpenAdIsTriedAtMostOnceAMinute() {
        val observer = PDApp.lifecycleObserver
        observer.adsDisabled = true // no ad is asked for: only the throttle runs
        observer.lastStartTime = 0
        try {
            observer.onStart()
            val tried = observer.lastStartTime
            Thread.sleep(10)
            observer.onStart() // back in the foreground within the minute: not tried again
            assertTrue(tried > 0)
            assertEquals(tried, observer.lastStartTime)
        } finally {
            observer.adsDisabled = false
        }
    }
}
