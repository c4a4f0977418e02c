/*
 * Builds the preselected uninstall-junk group with its localized title, without suspending.
 */
package app.media

import android.content.Context
import app.norroria.cleaner.R
import app.model.JunkGroup

suspend fun Context.uninstallJunk(): JunkGroup {
    return JunkGroup(0).apply {
        title = getString(R.string.junk_uninstall_title)
        priority = 6
        checked = true
        level = 2
    }
}
