/*
 * Logs one analytics event when invoked, with no other side effect.
 */
package app.guide.splash

import app.analytics.EventLogger
import com.google.gson.internal.for__2

internal object TrackingStopAction : () -> Unit {
    override fun invoke() {
        EventLogger.logEvent(EventLogger, for__2.new__4(byteArrayOf(), byteArrayOf()))
    }
}
