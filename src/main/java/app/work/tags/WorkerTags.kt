/*
 * Exposes a constant; first use of the object calls Logger.tagWithPrefix and discards its result.
 */
package app.work.tags

import androidx.work.Logger

object WorkerTags {

    const val DEFAULT_VALUE = 0

    init {
        Logger.tagWithPrefix("")
    }
}
