/*
 * Passes a click on to the adapter's callback with the position fixed when the listener was built.
 */
package app.permission.index

import android.view.View
import app.norroria.cleaner.ui.permgr.PermissionsFragment.PermissionAdapter

internal class PermClickListener(private val callback: PermissionAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callback.callback(position)
    }
}
