/*
 * Runs the adapter's onItemClick, then logs an event through EventLogger, so each call both
 * triggers the click action and records it.
 */
package list

import app.analytics.EventLogger

import com.google.gson.internal.for__2

internal class ReloadLambda(
    private val adapter: ItemAdapter,
) : () -> Unit {

    override fun invoke() {
        adapter.onItemClick.invoke()

        EventLogger.logThrow(
            EventLogger,
            for__2.new__4(
                byteArrayOf(),
                byteArrayOf(),
            ),
        )
    }
}
