/*
 * Shows a guide screen and closes it when its label is tapped. The lazy binding inflates the
 * layout, then looks up seven child views in a fixed order. Before each lookup it updates id, so a
 * missing view can be reported by its resource name. Only the root, the label and one untyped
 * child are kept in ContainerViews. setContentView in onCreate is the first access, so inflation
 * happens there.
 */
package app.norroria.cleaner.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.layout.binding.ContainerViews
import com.google.gson.internal.for__2
import app.views.ViewFinder

class AndroidDataGuideActivity : Activity() {

    /**
     * Any absent child breaks the chain and falls through to the throw below, so ContainerViews is
     * returned only when all seven lookups succeed.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(2131492892, null, false)
        // id of the view being looked up, reported when it is missing
        var id = 2131296887
        val label = ViewFinder.findChildViewById(2131296887, view) as TextView?
        if (label != null) {
            id = 2131297200
            if (ViewFinder.findChildViewById(2131297200, view) as LinearLayout? != null) {
                id = 2131297222
                if (ViewFinder.findChildViewById(2131297222, view) as LinearLayout? != null) {
                    id = 2131297233
                    if (ViewFinder.findChildViewById(2131297233, view) as LinearLayout? != null) {
                        id = 2131297255
                        if (ViewFinder.findChildViewById(2131297255, view) as LinearLayout? != null) {
                            id = 2131297256
                            val childView = ViewFinder.findChildViewById(2131297256, view)
                            if (childView != null) {
                                id = 2131297257
                                if (ViewFinder.findChildViewById(2131297257, view) as TextView? != null) {
                                    // The root is cast to FrameLayout, so the layout's top view
                                    // must be a FrameLayout or this throws ClassCastException.
                                    return@lazy ContainerViews(view as FrameLayout, label, childView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the error names the first view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.label.setOnClickListener {
            finish()
        }
        // Tapping the root only hides it with GONE; the activity itself finishes only through the
        // label's listener.
        binding.root.setOnClickListener {
            binding.root.visibility = View.GONE
        }
    }
}
