/*
 * Keeps AppListHelper.lastJunkTime in step with broadcasts: one action stamps it with the current
 * time and another clears it to zero.
 */
package app.norroria.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.internal.for__2
import app.analytics.AppListHelper

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.lastJunkTime = System.currentTimeMillis()
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.lastJunkTime = 0L
            }
        }
    }

    companion object {
        /**
         * Not assigned in this file, and receiving does not depend on it.
         */
        var instance: ScreenReceiver? = null
    }
}
