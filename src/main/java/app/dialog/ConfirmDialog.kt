/*
 * Shows a title-less dialog window built from dialog_confirm: it fills the title, the message and
 * both button texts, and hides the message view when there is no message. The cancel button's
 * listener is ClickHandler and the confirm button's is ClickRouter, each given this dialog.
 */
package app.dialog

import ads.dialog.ClickHandler
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import app.cleaner.scan.ClickRouter
import app.norroria.cleaner.R

/**
 * A dialog with a title, an optional message and two buttons. The cancel button runs [onResult]
 * and the confirm button [onConfirm]; a button without an action closes the dialog.
 */
class ConfirmDialog(
    context: Context,
    private val title: String?,
    private val message: String? = null,
    private val cancelText: String? = null,
    private val confirmText: String? = null,
    onCancel: ((Dialog) -> Unit)? = null,
    onConfirm: ((Dialog) -> Unit)? = null,
) : Dialog(context) {

    /**
     * A var, so callers can replace it after the dialog is built.
     */
    var onConfirm: ((Dialog) -> Unit)? = onConfirm

    /**
     * Holds the onCancel argument under another name.
     */
    var onResult: ((Dialog) -> Unit)? = onCancel

    /**
     * Runs when the dialog is first created, so text set after that point does not reach the
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.confirm_title).text = title
        val messageView = findViewById<TextView>(R.id.confirm_message)
        messageView.text = message
        // A null or empty message hides the message view instead of leaving a blank gap.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        val cancelView = findViewById<TextView>(R.id.confirm_cancel)
        cancelView.text = cancelText
        cancelView.setOnClickListener(ClickHandler(this, 7))
        val confirmView = findViewById<TextView>(R.id.confirm_ok)
        confirmView.text = confirmText
        confirmView.setOnClickListener(ClickRouter(this, 4))
    }
}
