/*
 * Refreshes all app widgets and starts the battery temperature reader whenever any of three
 * broadcast actions arrives.
 */
package app.norroria.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.appwidget.updateAllAppWidgets
import com.google.gson.internal.for__2
import app.analytics.BatteryTempReader

class TimeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                try {
                    updateAllAppWidgets(context)
                    // This shares one try with the widget update, so an exception there skips this
                    // call, and any exception is dropped without logging.
                    BatteryTempReader.startListening()
                } catch (e: Exception) {}
            }
        }
    }

    class Marker {}

    companion object {
        var instance: TimeReceiver? = null

        init {
            for__2.new__4(byteArrayOf(), byteArrayOf())
        }

        /**
         * Marker has no members, so registrar offers no registration, and instance is not assigned
         * in this file.
         */
        val registrar = Marker()
    }
}
