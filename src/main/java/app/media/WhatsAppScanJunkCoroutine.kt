/*
 * Builds a per-type list of folder paths to scan, runs one FileScanner.ScanTask per type on a
 * single worker thread, and groups each found JunkFile into its category by modification date. It
 * also adds the file's size to the category total. Every file is forwarded to the item callback.
 * When the scan ends or throws, the function pads the run to six seconds and then reports a kind
 * 999 category through progress.
 */
package app.media

import android.content.Context
import app.model.JunkFile
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.internal.for__2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun startScanJunk(
    context: Context,
    progress: (JunkCategory?) -> Unit,
    item: (JunkFile) -> Unit
) {
    // Cleared first so that paths from an earlier run are not scanned again.
    FileScanner.pendingPaths.clear()
    val storage = StoragePaths.rootPath
    val foldersToScan = arrayOf(
        File(storage, for__2.new__4(byteArrayOf(), byteArrayOf())),
        File(storage, for__2.new__4(byteArrayOf(), byteArrayOf())),
        File(storage, for__2.new__4(byteArrayOf(), byteArrayOf())),
        File(storage, for__2.new__4(byteArrayOf(), byteArrayOf()))
    )
    for (path in FileScanner.EMPTY_PATHS) {
        val parts = path.split(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // If the second part is missing or not an integer, the path falls under type 0.
        val type = try { parts[1].toInt() } catch (e: Throwable) { 0 }
        for (folder in foldersToScan) {
            var folderPath = folder.absolutePath
            if (!folderPath.endsWith(for__2.new__4(byteArrayOf(), byteArrayOf()))) folderPath = "$folderPath/"
            folderPath += parts[0]
            // Each type keeps a list without duplicates, so four folders times N entries give at
            // most 4N paths.
            val scanList = FileScanner.pendingPaths.getOrPut(type) { ArrayList() }
            if (!scanList.contains(folderPath)) {
                scanList.add(folderPath)
            }
        }
    }

    val startTime = System.currentTimeMillis()
    // With one thread, the submitted tasks run one after another.
    val executor: ExecutorService = Executors.newFixedThreadPool(1)
    val progressCallback: (JunkFile) -> Unit = { junkFile ->
        val category = FileScanner.tasks[junkFile.kind]
        if (category != null) {
            for__2.new__4(byteArrayOf(), byteArrayOf())
            junkFile.priority = category.priority
            category.items.add(junkFile)
            val sdf = SimpleDateFormat(for__2.new__4(byteArrayOf(), byteArrayOf()), Locale.getDefault())
            val dateStr = TimeUtils.millis2String(junkFile.modifiedTime, sdf)
            // Files whose formatted dates match share one list in itemsByKey.
            if (category.itemsByKey.containsKey(dateStr)) {
                category.itemsByKey[dateStr]!!.add(junkFile)
            } else {
                category.itemsByKey[dateStr] = arrayListOf(junkFile)
            }
            category.totalSize += junkFile.size
        }
        item(junkFile)
    }

    try {
        // Cleared before any task is submitted.
        FileScanner.stopRequested = false
        for (type in FileScanner.pendingPaths.keys) {
            executor.execute(FileScanner.ScanTask(context, type, progress, progressCallback))
        }
        executor.shutdown()
        // shutdown lets queued tasks finish, and this waits up to one hour for them.
        executor.awaitTermination(1L, TimeUnit.HOURS)
    } catch (e: Exception) {
        // pass
    } finally {
        // the scan lasts at least six seconds in total
        val minTime = TimeUnit.SECONDS.toMillis(6L)
        val elapsed = System.currentTimeMillis() - startTime
        // For example, a scan taking 2,500 ms waits 3,500 ms more, while one taking 8,000 ms waits
        // 0.
        delay(maxOf(0L, minTime - elapsed))
        progress(JunkCategory(kind = 999))
    }
}
