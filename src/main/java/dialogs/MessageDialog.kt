package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import app.norroria.cleaner.R
import ui.clicks.ClickDispatcher

/** A message with one button that closes it. */
class MessageDialog(context: Context, private val message: String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message)
        findViewById<TextView>(R.id.message_text).text = message
        findViewById<TextView>(R.id.message_ok).setOnClickListener(ClickDispatcher(this, 5))
    }
}
