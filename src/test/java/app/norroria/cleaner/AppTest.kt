package app.norroria.cleaner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.views.DebouncedClicks
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Base of the app's tests: the app (PDApp) runs under Robolectric as on a device with shared storage. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceHasSharedStorage() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
    }

    /** Each test is a new launch: the one-second tap guard holds no tap from an earlier test. */
    @Before
    fun noEarlierTap() {
        DebouncedClicks::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Lets the main looper and the app's background work run for [seconds]. */
    fun runFor(seconds: Int) {
        repeat(seconds * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(25)
        }
    }

    /** The texts a user sees in [view], in layout order. */
    fun shownTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    /** The next activity the app started, from any screen. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
