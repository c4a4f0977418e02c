/*
 * Builds a title-less dialog from dialog_loading on first creation and copies the message into its
 * text view; a null message leaves it blank.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import app.norroria.cleaner.R

/** A spinner with an optional message, shown while work runs. */
class LoadingDialog(context: Context, private val message: String? = null) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        findViewById<TextView>(R.id.loading_message).text = message
    }
}
