/*
 * Inflates a layout, finds six child views in it and wraps them with the root in a
 * DesktopWidgetBinding, then makes the root the content view. The lookups are nested so that `id`
 * holds the id of the lookup tried last. When a lookup returns null, control falls through to the
 * throw, which names that id's resource. Once bound, listeners go on the toolbar's navigation, the
 * label and the container. BaseActivity reads getToolbar when the window attaches, which needs
 * `binding` to be set by then.
 */
package app.norroria.cleaner.ui.appwidget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.layout.binding.DesktopWidgetBinding
import app.norroria.cleaner.ui.base.BaseActivity
import com.google.gson.internal.for__2
import app.views.ViewFinder

class DesktopWidgetActivity : BaseActivity() {
	lateinit var binding: DesktopWidgetBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		// Set before the window attaches, because BaseActivity reads it then to choose the status
		// bar font.
		darkStatusFont = true
		super.onCreate(savedInstanceState)
		// Look up every child view; the first missing one is reported by its resource name
		val view = layoutInflater.inflate(2131492908, null, false)
		// Reassigned just before each later lookup. For example, if the toolbar lookup fails, `id`
		// is 2131297149 when the resource name is read below.
		var id = 2131296362
		val label = ViewFinder.findChildViewById(2131296362, view) as TextView?
		if (label != null) {
			id = 2131296669
			val container = ViewFinder.findChildViewById(2131296669, view) as RelativeLayout?
			if (container != null) {
				id = 2131297149
				val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
				if (toolbar != null) {
					id = 2131297211
					val firstIcon = ViewFinder.findChildViewById(2131297211, view) as ImageView?
					if (firstIcon != null) {
						id = 2131297222
						val secondIcon = ViewFinder.findChildViewById(2131297222, view) as ImageView?
						if (secondIcon != null) {
							id = 2131297233
							val thirdIcon = ViewFinder.findChildViewById(2131297233, view) as ImageView?
							if (thirdIcon != null) {
								// The cast throws ClassCastException if the inflated root is not a
								// LinearLayout.
								val root = view as LinearLayout
								binding = DesktopWidgetBinding(root, label, container, toolbar, firstIcon, secondIcon, thirdIcon)
								setContentView(root)
								(binding.formFactory as Toolbar).setNavigationOnClickListener(ads.dialog.ClickHandler(this, 4))
								(binding.self as TextView).setOnClickListener(app.cleaner.scan.ClickRouter(this, 2))
								(binding.provider as RelativeLayout).setOnClickListener(ui.clicks.ClickDispatcher(this, 2))
								// Returning here skips the failure path below.
								return
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
	}

	/**
	 * `binding` is lateinit, so calling this before onCreate has bound it throws
	 * UninitializedPropertyAccessException.
	 */
	override fun getToolbar(): View = binding.formFactory as Toolbar

	companion object {
		const val DEFAULT_FLAGS = 0
	}
}
