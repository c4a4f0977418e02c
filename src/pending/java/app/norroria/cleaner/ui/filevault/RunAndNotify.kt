/*
 * Wraps a no-argument callback so that invoking it runs the callback first, then logs an
 * EventLogger event and returns UnitValue.
 */
package app.norroria.cleaner.ui.filevault

import app.analytics.EventLogger
import app.lazy.UnitValue
import com.google.gson.internal.for__2

class RunAndNotify(val onAddFile: () -> UnitValue) : () -> UnitValue {
    override fun invoke(): UnitValue {
        onAddFile()
        EventLogger.logThrow(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
        return UnitValue
    }
}
