/*
 * Measures the size under rootPath, choosing between a document-tree scan and a plain File walk by
 * access grant.
 */
package app.analytics

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanByPathJob(
    private val context: Context,
    private val rootPath: String,
    private val scanner: DocumentFileResolver,
    private val notifyWhenDone: Boolean
) {

    suspend fun run(): Long {
        // Without a grant for this path, size comes from the recursive File-based job.
        if (!AuthorityUtils.isExternalPathGranted(context, rootPath)) {
            return withContext(Dispatchers.IO) {
                ScanByPathOldJob(scanner, rootPath, notifyWhenDone).run()
            }
        }
        val tree = scanner.resolve(context, rootPath)
        // An unresolvable tree yields 0 without scanning.
        tree ?: return 0L
        // The continuation runs on IO and its Long result is returned.
        return withContext(Dispatchers.IO) {
            ScanByPathContinuation(
                context,
                tree,
                scanner,
                rootPath,
                notifyWhenDone
            ).run {
                run()
            }
        }
    }
}
