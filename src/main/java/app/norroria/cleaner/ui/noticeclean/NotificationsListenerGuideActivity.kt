/*
 * Shows a guide screen with a Lottie animation, two texts, a back icon and a button, built from a
 * hand-checked view binding. onCreate inflates the layout and throws with the resource name of the
 * first of its six children it cannot find, then shows it. All text layers in the animation are
 * drawn with one bundled font. The back icon and the button pass their clicks to handlers built
 * with codes 15 and 11. The screen has no toolbar, so the base class gets titleBar as its title
 * bar view.
 */
package app.norroria.cleaner.ui.noticeclean

import app.cleaner.scan.ClickRouter
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.norroria.cleaner.ui.base.BaseActivity
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.for__2
import app.layout.binding.ListenerGuideBinding
import ads.dialog.ClickHandler
import app.views.ViewFinder

class NotificationsListenerGuideActivity : BaseActivity() {
    /**
     * Assigned in onCreate after super.onCreate; getTitleBarView reads it, so calling that earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListenerGuideBinding
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its child views, failing on a missing view
        binding = run {
            // missingId is updated before each lookup, so a null result names that view; e.g. a
            // missing animation view leaves missingId at 2131296770.
            val view = layoutInflater.inflate(2131492919, null, false)
            var missingId = 2131296526
            val button = ViewFinder.findChildViewById(2131296526, view) as AppCompatButton?
            if (button != null) {
                missingId = 2131296534
                val backIcon = ViewFinder.findChildViewById(2131296534, view) as ImageView?
                if (backIcon != null) {
                    missingId = 2131296770
                    val animationView = ViewFinder.findChildViewById(2131296770, view) as LottieAnimationView?
                    if (animationView != null) {
                        missingId = 2131297154
                        val titleBar = ViewFinder.findChildViewById(2131297154, view)
                        if (titleBar != null) {
                            missingId = 2131297200
                            val guideText = ViewFinder.findChildViewById(2131297200, view) as TextView?
                            if (guideText != null) {
                                missingId = 2131297211
                                val tipText = ViewFinder.findChildViewById(2131297211, view) as TextView?
                                if (tipText != null) {
                                    return@run ListenerGuideBinding(
                                        view as ConstraintLayout,
                                        button,
                                        backIcon,
                                        animationView,
                                        titleBar,
                                        guideText,
                                        tipText
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        setContentView(binding.root)
        // fetchFont ignores fontFamily and returns the same font resource for every family; the !!
        // throws if that font cannot be loaded.
        binding.animationView.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return ResourcesCompat.getFont(this@NotificationsListenerGuideActivity, 2131230721)!!
            }
        })
        // The back icon and the main button get separate handlers, told apart by the codes 15 and
        // 11.
        binding.backIcon.setOnClickListener(ClickHandler(this, 15))
        binding.button.setOnClickListener(ClickRouter(this, 11))
    }

    override fun getToolbar(): View? {
        // No toolbar exists on this screen, so the base receives null here.
        return null
    }

    /**
     * The base class uses titleBar as this screen's title bar.
     */
    override fun getTitleBarView(): View = binding.titleBar
}
