/*
 * Builds one selectable junk group of files found on the device by combining two sources. First it
 * walks a MediaStore Files query and keeps each row whose path still exists. Then it opens the
 * SQLCipher database at MediaScanner.DB_PATH, treats each stored value as a directory under
 * external storage, and adds the files there whose names match a fixed text. The existingPaths
 * list is shared by both passes, so a file reported by both is added once, and the group's size is
 * summed from all collected items at the end.
 */
package app.media

import app.norroria.cleaner.R
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.analytics.AppListHelper
import app.logging.CrashLogger
import app.model.ItemGroup
import app.model.JunkGroup
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.google.gson.internal.for__2
import net.sqlcipher.database.SQLiteDatabase
import java.io.File

/**
 * When loadIcons is false, items from the MediaStore pass get a header from
 * AppListHelper.getApkInfo; items from the directory pass always get one.
 */
class ApkJunkCollector(private val context: Context, private val loadIcons: Boolean) {

    fun getApkJunks(): JunkGroup {
        val group = JunkGroup(0)
        group.setTitle(context.getString(R.string.media_rubbish))
        group.setType(3)
        group.setSelectable(true)
        group.setSortOrder(2)
        val result = ArrayList<ItemGroup>()
        val projection = MediaScanner.PROJECTION
        val existingPaths = ArrayList<String>()
        val contentUri = MediaStore.Files.getContentUri(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // A failed query is logged and treated as no rows, so the database pass still runs.
        val media: Cursor? = try {
            context.contentResolver.query(contentUri, projection, for__2.new__4(byteArrayOf(), byteArrayOf()), null, null)
        } catch (e1: Throwable) {
            CrashLogger.logException(e1)
            null
        }
        if (media != null && media.count > 0) {
            while (media.moveToNext()) {
                // rows that cannot be read are skipped
                try {
                    val str = media.getString(media.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                    // Rows pointing at files that no longer exist are dropped, so stale MediaStore
                    // entries produce no items.
                    if (!FileUtils.isFileExists(str)) {
                        continue
                    }
                    val group2 = ItemGroup()
                    group2.setCount(3)
                    try {
                        if (!this.loadIcons) {
                            group2.setHeader(AppListHelper.getApkInfo(context, str))
                        }
                        group2.setName(str)
                        // Sizes in this pass come from the MediaStore column, not from the file on
                        // disk.
                        group2.setTotalLength(media.getLong(media.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))))
                        group2.setSelected(true)
                        result.add(group2)
                        // Recording the path here is what stops the directory pass from adding the
                        // same file a second time.
                        existingPaths.add(str)
                    } catch (e2: Throwable) {
                    }
                } catch (e3: Throwable) {
                }
            }
        }
        // The MediaStore cursor is closed before the database is opened; media is null when the
        // query threw.
        media?.close()

        MediaScanner.ensureDatabase()
        var database: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            // SQLCipher's native libraries must be loaded before openOrCreateDatabase, or the open
            // call fails.
            SQLiteDatabase.loadLibs(context)
            database = SQLiteDatabase.openOrCreateDatabase(MediaScanner.DB_PATH, for__2.new__4(byteArrayOf(), byteArrayOf()).toCharArray(), null)
            cursor = database?.query(for__2.new__4(byteArrayOf(), byteArrayOf()), Array(0) { "" }, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
                while (cursor.moveToNext()) {
                    val string: String? = cursor.getString(columnIndexOrThrow3)
                    // Null or empty values are skipped, since they would turn the path into the
                    // storage root followed by "/"; a stored "Download" becomes "<external
                    // storage>/Download".
                    val isEmptyPath = string == null || string.isEmpty()
                    if (!isEmptyPath && FileUtils.isFileExists(PathUtils.getExternalStoragePath() + "/" + string)) {
                        val builder2 = StringBuilder()
                        builder2.append(PathUtils.getExternalStoragePath())
                        builder2.append("/")
                        builder2.append(string)
                        val listFilesInDir = FileUtils.listFilesInDir(File(builder2.toString()))
                        for (file in listFilesInDir) {
                            // files that cannot be read are skipped
                            try {
                                val name = file.name
                                // The match uses contains, so the fixed text may appear anywhere
                                // in the name, not only at its end.
                                if (name.contains(for__2.new__4(byteArrayOf(-68, 108, -30, 102), byteArrayOf(-110, 13)))) {
                                    if (!existingPaths.contains(file.absolutePath)) {
                                        val group3 = ItemGroup()
                                        group3.setCount(3)
                                        group3.setHeader(AppListHelper.getApkInfo(context, file.absolutePath))
                                        group3.setName(file.absolutePath)
                                        // Unlike the first pass, the size here is read from the
                                        // file on disk.
                                        group3.setTotalLength(FileUtils.getLength(file.absolutePath))
                                        group3.setSelected(true)
                                        result.add(group3)
                                        existingPaths.add(file.absolutePath)
                                    }
                                }
                            } catch (e4: Throwable) {
                            }
                        }
                    }
                }
            }
        } catch (e5: Throwable) {
            // a failing database read keeps what was collected so far
        }
        // These closes sit after the try, so they also run when the database read stops early with
        // an exception.
        cursor?.close()
        database?.close()
        group.getItems().addAll(result)
        // The total is the sum of every item's totalLength; items of 1000 and 2500 bytes give
        // 3500.
        val sum = group.getItems().sumOf { it.totalLength }
        group.setTotalSize(sum)
        group.setTotalCount(sum)
        return group
    }
}
