/*
 * Opens BigFileDetailActivity for the list entry at position, passing the position as an intent
 * extra keyed by for__2.new__4, then applies the forward transition.
 */
package app.bigfile.list

import app.views.ActivityTransitions
import android.content.Intent
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import com.google.gson.internal.for__2

class OpenDetailAction(private val activity: BigFileActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, BigFileDetailActivity::class.java)

        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        intent.putExtra(key, position)

        activity.startActivity(intent)
        ActivityTransitions.forward(activity)
    }
}
