/*
 * Computes the total bytes under rootPath by plain File recursion, running a new job for each
 * child on Dispatchers.IO.
 */
package app.analytics

import android.text.TextUtils
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanByPathOldJob(
    private val scanner: DocumentFileResolver,
    private val rootPath: String,
    private val notifyWhenDone: Boolean
) {

    suspend fun run(): Long {
        if (TextUtils.isEmpty(rootPath)) {
            return 0
        }
        val f = File(rootPath)
        if (f.isFile) {
            // A regular file returns its own length, ending that branch of the recursion.
            return if (f.exists()) f.length() else 0
        }
        var size = 0L
        if (notifyWhenDone) {
            // With notifyWhenDone set, every visited directory posts its absolute path before its
            // children are summed.
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), f.absolutePath)
        }
        val files = f.listFiles()
        // A null listing, such as a missing or unreadable path, and an empty one both give 0.
        // Example: a directory holding files of 10 and 20 bytes plus an empty subdirectory sums to
        // 30.
        if (files != null && files.isNotEmpty()) {
            for (child in files) {
                size += withContext(Dispatchers.IO) {
                    ScanByPathOldJob(
                        scanner,
                        child.absolutePath,
                        notifyWhenDone
                    ).run()
                }
            }
        }
        return size
    }
}
