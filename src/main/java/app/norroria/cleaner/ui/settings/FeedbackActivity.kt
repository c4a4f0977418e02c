/*
 * Shows a feedback screen made of a text field, a submit view and a toolbar. The binding is built
 * by hand in onCreate, and the submit click empties the field and takes its focus away.
 */
package app.norroria.cleaner.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.layout.binding.FeedbackBinding
import java.util.Locale
import app.views.ViewFinder

class FeedbackActivity : BaseActivity() {

    lateinit var binding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        darkStatusFont = true

        // Inflate the layout and bind its views; a missing view fails with its resource name
        binding = run {
            val view = layoutInflater.inflate(2131492909, null, false)
            // id always holds the view being looked up at that moment, so when a lookup returns
            // null, the exception below names exactly that missing view.
            var id = 2131296627
            val editText = ViewFinder.findChildViewById(2131296627, view) as EditText?
            if (editText != null) {
                id = 2131297081
                val submitView = ViewFinder.findChildViewById(2131297081, view) as TextView?
                if (submitView != null) {
                    id = 2131297149
                    val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
                    if (toolbar != null) {
                        // The binding is built only once all three views are found; the cast needs
                        // the layout root to be a ConstraintLayout, otherwise it throws
                        // ClassCastException.
                        return@run FeedbackBinding(view as ConstraintLayout, editText, submitView, toolbar)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
            )
        }
        setContentView(binding.root)

        // Locale.ENGLISH fixes the formatting rules for the limit of 30, whatever the device
        // locale is.
        binding.editText.hint = String.format(Locale.ENGLISH, getString(R.string.x_character_limit), 30)

        binding.submitView.setOnClickListener {
            binding.editText.text?.clear()
            binding.editText.clearFocus()
        }

    }

    /**
     * binding is lateinit, so calling this before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override fun getToolbar(): View = binding.toolbar

    companion object {
        private const val ZERO = 0
    }
}
