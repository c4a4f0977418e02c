/*
 * Adapts a permission result to a plain function: a grant runs the callback, and a denial does
 * nothing.
 */
package app.norroria.cleaner.ui.filevault

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback(val callback: () -> Unit) : PermissionUtils.SimpleCallback {
    override fun onDenied() {
    }

    override fun onGranted() {
        callback()
    }
}
