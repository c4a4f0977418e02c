/*
 * Inflates a layout that must contain a toolbar and binds the toolbar with the root into a
 * WidgetDirectionsBinding. A missing toolbar throws NullPointerException with its resource name.
 * The toolbar's navigation gets a click listener. getToolbar returns the same toolbar, so
 * BaseActivity can apply the status bar margin to it.
 */
package app.norroria.cleaner.ui.appwidget

import ads.dialog.ClickDispatcher
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.layout.binding.WidgetDirectionsBinding
import app.norroria.cleaner.ui.base.BaseActivity
import com.google.gson.internal.for__2
import app.views.ViewFinder

class WidgetDirectionsActivity : BaseActivity() {
	lateinit var binding: WidgetDirectionsBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		darkStatusFont = true
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(2131492933, null, false)
		val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
		if (toolbar == null) {
			val resourceName = view.resources.getResourceName(2131297149)
			throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
		}
		// The cast throws ClassCastException if the inflated root is not a LinearLayout.
		val layout = view as LinearLayout
		binding = WidgetDirectionsBinding(0, layout, toolbar)
		setContentView(layout)
		(binding.secondary as Toolbar).setNavigationOnClickListener(ClickDispatcher(this, 3))
	}

	override fun getToolbar(): View = binding.secondary as Toolbar

	companion object {
		const val DEFAULT_FLAGS = 0
	}
}
