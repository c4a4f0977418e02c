/*
 * Exposes, as a no-argument Boolean function, whether this app may modify system settings.
 */
package app.analytics

import android.content.Context
import android.provider.Settings

class WriteSettingsCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return Settings.System.canWrite(context)
    }
}
