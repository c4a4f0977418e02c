/*
 * Function object reporting Environment.isExternalStorageManager, the all-files access check.
 */
package app.analytics

import android.os.Environment

object ExternalStorageManagerCheck : () -> Any? {
    override fun invoke(): Any? {
        return Environment.isExternalStorageManager()
    }
}
