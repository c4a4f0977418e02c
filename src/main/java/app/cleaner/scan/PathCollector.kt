/*
 * Deletes one path through the activity and adds it to the shared list only when the deletion
 * throws nothing; null or empty paths are skipped, and any exception is logged instead of
 * propagated.
 */
package app.cleaner.scan

import app.analytics.DocumentFileResolver
import app.analytics.deleteFiles
import app.logging.CrashLogger
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import java.util.ArrayList

internal class PathCollector(
    private val activity: AppScanActivity,
    private val repository: DocumentFileResolver,
    private val paths: ArrayList<String>
) : (String?) -> Unit {

    override fun invoke(path: String?) {
        try {
            if (path == null || path.isEmpty()) return
            activity.deleteFiles(path, repository)
            paths.add(path)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }
}
