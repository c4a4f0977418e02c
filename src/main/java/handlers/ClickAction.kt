package handlers

import android.view.View

/** A click action that the shared click dispatcher runs at most once a second. */
class ClickAction(private val action: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action(view)
    }
}
