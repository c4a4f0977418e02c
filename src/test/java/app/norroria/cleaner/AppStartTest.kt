package app.norroria.cleaner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.norroria.cleaner.ui.guide.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun texts(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    private fun show(a: Activity) {
        val out = mutableListOf<String>()
        texts(a.window.decorView, out)
        println("== ${a.javaClass.simpleName}: $out")
    }

    @Test
    fun explore() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        splash.binding.messageText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        show(splash)
        splash.languageFragment.view!!.findViewById<View>(app.norroria.cleaner.R.id.view1)?.performClick()
        for (i in 0 until 40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); Thread.sleep(50) }
        show(splash)
        println("fragments: " + splash.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isVisible })
        println("next: " + shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
