/*
 * Walks directory trees queued per task id and reports each file whose path passes a filter as a
 * JunkFile through a callback. ScanTask copies its entries from pendingPaths and scans each one.
 * Paths that AuthorityUtils reports as granted are walked through a DocumentFileResolver tree, and
 * all others through the File API. It then marks the task's JunkCategory in tasks as selected and
 * passes it to onFinished. The shared stopRequested flag cuts the walks short once set.
 */
package app.media

import android.content.Context
import app.analytics.AuthorityUtils
import app.analytics.DocumentFileResolver
import app.model.JunkFile
import app.storage.DeletableItem
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import java.io.File

object FileScanner {

    val EMPTY_PATHS = emptyArray<String>()
    val tasks = HashMap<Int, JunkCategory>()
    val pendingPaths = HashMap<Int, ArrayList<String>>()
    /**
     * Checked by the queue loop, the File loop and scanTree; once true, remaining entries and
     * children are not visited.
     */
    var stopRequested = false

    val fileHelper = DocumentFileResolver()

    class ScanTask(
        val context: Context,
        val taskId: Int,
        val onFinished: (JunkCategory?) -> Unit,
        val onFound: (JunkFile) -> Unit,
    ) : Runnable {

        // Holds a copy of the task's pending entries and is consumed from the front, so
        // pendingPaths itself is not shrunk.
        val queue = ArrayList<String>()

        override fun run() {
            val startTime = System.currentTimeMillis()
            pendingPaths[taskId]?.let { queue.addAll(it) }

            while (!stopRequested && queue.isNotEmpty()) {
                val entry = queue.removeAt(0)
                val filter: (String) -> Boolean

                // An entry may carry a two-character separator followed by a suffix that file paths must end with
                if (for__2.new__4(byteArrayOf(), byteArrayOf()) in entry) {
                    val splitIndex = entry.indexOf(for__2.new__4(byteArrayOf(), byteArrayOf()))
                    // For an entry "dir" + separator + ".LOG", resolvedPath is "dir" and files are
                    // kept only when their lowercased path ends with ".log".
                    val basePath = entry.substring(splitIndex + 2)
                    val lowerBase = basePath.lowercase()
                    val resolvedPath = entry.substring(0, splitIndex)

                    filter = { name ->
                        val lowercase = name.lowercase()
                        lowercase.endsWith(lowerBase)
                    }

                    scan(taskId, resolvedPath, filter)
                } else {
                    scan(taskId, entry, AcceptAll)
                }
            }

            // Marked selected even after an early stop; with no category under taskId, onFinished
            // receives null.
            val currentTask = tasks[taskId]
            currentTask?.let {
                it.selected = true
            }

            val elapsed = System.currentTimeMillis() - startTime
            // Runs shorter than 2000 ms sleep a random 200–1500 ms more, so a 300 ms scan reports
            // after 500–1800 ms.
            if (elapsed < 2000L) {
                val range = 200L..1500L
                val delay = range.random()
                Thread.sleep(delay)
            }

            onFinished(tasks[taskId])
        }

        // Every directory reached by recursion is posted to BusUtils before its contents are
        // listed.
        fun scan(taskId: Int, path: String, matcher: (String) -> Boolean) {
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), path)

            // Granted paths never fall back to File listing, even when resolve returns null.
            if (AuthorityUtils.isExternalPathGranted(context, path)) {
                val document = fileHelper.resolve(context, path)
                if (document != null) {
                    scanTree(document, taskId, path, matcher)
                }
                return
            }

            // A null or empty listing ends this call without reporting anything.
            val folder = File(path).listFiles()
            if (!folder.isNullOrEmpty()) {
                for (entry in folder) {
                    if (stopRequested) break
                    if (entry.isDirectory) {
                        scan(taskId, entry.absolutePath, matcher)
                    } else {
                        val fullPath = entry.absolutePath
                        if (matcher(fullPath) && !for__2.new__4(byteArrayOf(), byteArrayOf()).contentEquals(entry.name)) {
                            for__2.new__4(byteArrayOf(), byteArrayOf())

                            val junkFile = JunkFile(entry, taskId)
                            onFound(junkFile)
                        }
                    }
                }
            }
        }

        // Here matcher sees only the node's name, and basePath is extended with each child's name
        // to rebuild the File path. A matching file is reported and not descended into, while
        // non-matching nodes still have their children listed.
        fun scanTree(node: DeletableItem?, taskId: Int, basePath: String, matcher: (String) -> Boolean) {
            if (stopRequested || node == null) return

            if (node.isFile() && node.getName()?.isNotEmpty() == true) {
                val fullPath = node.getName()
                val passes = matcher(fullPath ?: "")

                if (passes && !for__2.new__4(byteArrayOf(), byteArrayOf()).equals(node.getName())) {
                    val junkFile = JunkFile(File(basePath), taskId)
                    onFound(junkFile)
                    return
                }
            }

            val children = node.listFiles()
            for (child in children) {
                scanTree(child, taskId, "$basePath/${child.getName()}", matcher)
            }
        }
    }

    /**
     * Used for entries without a separator, so every file found qualifies.
     */
    object AcceptAll : (String) -> Boolean {
        override fun invoke(s: String): Boolean = true
    }
}
