/*
 * Shows a consent guide screen whose title includes the app name, and hands taps on the root view
 * to a ClickDispatcher built with this activity and 2. Setup happens inside one try block, so any
 * exception closes the screen instead of crashing it.
 */
package app.norroria.cleaner.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import ads.dialog.ClickDispatcher
import app.layout.binding.GuideAssentBinding
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import androidx.core.text.TextUtilsCompat
import java.util.Locale

class GuideAssentActivity : Activity() {

    /**
     * Assigned in onCreate; if inflation fails, the catch finishes the activity before anything
     * else reads it.
     */
    private lateinit var binding: GuideAssentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            ImmersionBar.with(this)
                .init()
            binding = GuideAssentBinding.inflate(layoutInflater)
            setContentView(binding.getRootView())
            // The app name is passed as the format argument of the title string 2131755335.
            val safeAppName = getString(2131755198)
            (binding.titleView as TextView).text = getString(2131755335, safeAppName)
            binding.getRootView().setOnClickListener(ClickDispatcher(this, 2))
            // mirror the animation for right-to-left locales
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                (binding.smallPaint as LottieAnimationView).scaleX = -1f
            }
        } catch (e: Exception) {
            // Failures from ImmersionBar, inflation, string lookup or the casts all end here,
            // closing the screen without a message.
            finish()
        }
    }

}
