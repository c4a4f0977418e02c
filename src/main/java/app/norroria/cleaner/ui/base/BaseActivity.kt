/*
 * Gives subclasses a main-dispatcher coroutine scope backed by a Job that onCreate creates and
 * onDestroy cancels. When the window attaches, it sets up the status bar through ImmersionBar.
 * Subclasses supply getToolbar and may override getTitleBarView. They set darkStatusFont or
 * statusBarColor before the window attaches for these to take effect.
 */
package app.norroria.cleaner.ui.base

import ads.dialog.ClickHandler
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.norroria.cleaner.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.views.ActivityTransitions
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {
	lateinit var scope: CoroutineScope
	var job: CompletableJob? = null
	var immersionEnabled = true
	var statusBarColor: Int? = null
	var darkStatusFont = false
	var callback: (() -> Unit)? = null

	override fun onDestroy() {
		super.onDestroy()
		job?.cancel()
	}

	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Main + job!!

	open fun getTitleBarView(): View? {
		return null
	}

	abstract fun getToolbar(): View?

	override fun onBackPressed() {
		super.onBackPressed()
		ActivityTransitions.back(this)
	}

	fun finishSilently() {
		super.finish()
		ActivityTransitions.back(this)
	}

	fun finishWithBack() {
		super.finish()
		ActivityTransitions.back(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		job = Job()
		// Captures the context once, so `scope` shares `job` and is cancelled with it in
		// onDestroy.
		scope = CoroutineScope(coroutineContext)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (immersionEnabled) {
			var barProperties = ImmersionBar.with(this, false)
			val titleBarView = getTitleBarView()
			if (titleBarView != null) {
				// If there is both a title bar and a toolbar, both branches run and the dark font
				// setting is applied twice.
				barProperties = barProperties.statusBarDarkFont(darkStatusFont).titleBar(titleBarView)
			}
			val toolbarView = getToolbar()
			if (toolbarView != null) {
				barProperties = barProperties.statusBarDarkFont(darkStatusFont)
				barProperties = barProperties.titleBarMarginTop(toolbarView)
				statusBarColor?.let { barProperties.statusBarColor(it) }
			}
			// The collected settings are applied here.
			barProperties.init()
		}
		// findViewById returns null when the content has no such view, so the listener is set only
		// if the view exists.
		val toolbar = findViewById<Toolbar>(R.id.widget_background)
		toolbar?.setNavigationOnClickListener(ClickHandler(this, 5))
	}

	companion object {
		const val DEFAULT_STYLE = 0
	}
}
