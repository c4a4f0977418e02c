/*
 * Scans MediaStore files for entries of at least 5 MB that still exist and sorts them into
 * category groups held in the shared TaskRegistry.tasks map. Each scanFile call first clears and
 * reseeds that map, so results of an earlier scan are dropped and callers read the map after the
 * call returns. BigFileGroups.groupIdOf picks a file's group id from its path, and
 * progressCallback receives the running row number and the row total for every row.
 */
package app.media

import app.norroria.cleaner.R
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.logging.CrashLogger
import app.model.ItemGroup
import app.model.JunkGroup
import com.blankj.utilcode.util.FileUtils
import com.google.gson.internal.for__2

class LargeFileScanner(private val context: Context, private val progressCallback: (Int, Int) -> Unit) {

    fun scanFile() {
        val context = this.context
        // 5 * 1024 * 1024 is 5,242,880 bytes; a file of exactly that size is kept.
        val MIN_SIZE = 5L * 1024 * 1024  // 5MB

        // Clearing drops groups from any earlier scan, so other readers of TaskRegistry.tasks see
        // only this scan's results.
        TaskRegistry.tasks.clear()
        TaskRegistry.tasks[101] = JunkGroup(context.getString(R.string.big_files), R.drawable.big_file_icon, 101)
        TaskRegistry.tasks[102] = JunkGroup(context.getString(R.string.fliter_file_string), R.drawable.picture_filter_icon, 102)
        TaskRegistry.tasks[103] = JunkGroup(context.getString(2131755018), R.drawable.apk_filter, 103)
        TaskRegistry.tasks[103] = JunkGroup(context.getString(2131755012), R.drawable.picture_apk_icon, 103)
        TaskRegistry.tasks[104] = JunkGroup(context.getString(R.string.file_search_compress), R.drawable.file_comprerss_icon, 104)

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri(for__2.new__4(byteArrayOf(), byteArrayOf())),
                arrayOfNulls(0), null, null, for__2.new__4(byteArrayOf(), byteArrayOf()))

            if (cursor != null && cursor.count > 0) {
                val pathCol = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
                val sizeCol = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
                val total = cursor.count
                var scanned = 0

                while (cursor.moveToNext()) {
                    // Progress is reported before filtering, so skipped rows count as well and
                    // scanned reaches total at the last row.
                    scanned++
                    progressCallback(scanned, total)

                    val path = cursor.getString(pathCol)
                    val fileSize = cursor.getLong(sizeCol)

                    if (!FileUtils.isFileExists(path) || fileSize < MIN_SIZE) continue

                    val taskId = BigFileGroups.groupIdOf(path)
                    val file = ItemGroup().apply {
                        // When the separator is absent, lastIndexOf gives -1 and the +1 makes the
                        // label the whole path.
                        label = path.substring(path.lastIndexOf(for__2.new__4(byteArrayOf(), byteArrayOf())) + 1)
                        this.name = path
                        totalLength = fileSize
                        this.count = taskId
                    }

                    val category = TaskRegistry.tasks[taskId]
                    // Files whose group id has no seeded entry are silently left out.
                    if (category != null) {
                        category.totalSize += file.totalLength
                        category.items.add(file)
                    }
                }
            }
        } catch (e: Throwable) {
            // An exception ends the scan, but groups keep the files already added to them.
            CrashLogger.logException(e)
        } finally {
            cursor?.close()
        }
    }
}
