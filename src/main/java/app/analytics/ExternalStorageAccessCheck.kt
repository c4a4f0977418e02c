/*
 * Reports whether this app holds all-files access to shared storage (API 30+).
 */
package app.analytics

import android.os.Environment

object ExternalStorageAccessCheck : () -> Boolean {
        override fun invoke(): Boolean = Environment.isExternalStorageManager()
}
