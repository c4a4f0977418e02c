/*
 * Collects files and per-app directories into ItemGroup lists for display and selection. scanFiles
 * reads file paths and sizes from MediaStore, then adds files from directories listed in a bundled
 * SQLCipher database. findInstalledApps builds one group per requested package, then uses the same
 * database to attach extra directories to those groups or to new groups for other installed apps.
 * Both scans call ensureDatabase before opening DB_PATH, and each keeps its own scannedPaths list
 * so that no path is added twice within a call.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import app.analytics.AuthorityUtils
import app.analytics.StorageStatsHelper
import app.logging.CrashLogger
import app.model.FileEntry
import app.model.ItemGroup
import app.model.LinkPreview
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.internal.for__2
import java.io.File
import net.sqlcipher.database.SQLiteDatabase

object MediaScanner {

    /**
     * Column list passed to the MediaStore query; columns are later looked up by name with
     * getColumnIndexOrThrow, so a missing column throws inside the per-row try and drops that row.
     */
    @JvmField
    val PROJECTION = arrayOf<String>()

    /**
     * Database file inside the internal files directory; ensureDatabase tests this exact path and
     * copies the asset into the same directory, so the check only passes on later runs if the
     * copied file lands here.
     */
    @JvmField
    val DB_PATH = StringBuilder().append(PathUtils.getInternalAppFilesPath()).append(for__2.new__4(byteArrayOf(), byteArrayOf())).toString()

    /**
     * Returns one group holding every file found; when the query yields no cursor and the database
     * adds no directories, an empty ItemGroup comes back instead of null.
     */
    @JvmStatic
    fun scanFiles(context: Context): ItemGroup {
        val scannedPaths = mutableListOf<String>()
        System.currentTimeMillis()

        val contentUri = MediaStore.Files.getContentUri(for__2.new__4(byteArrayOf(), byteArrayOf()))
        var cursor: Cursor? = null
        val fileList = ArrayList<FileEntry>()
        var result: ItemGroup? = null

        for__2.new__4(byteArrayOf(), byteArrayOf())

        // A failed query is logged and leaves cursor null, which skips the MediaStore stage but
        // still lets the database stage run.
        try {
            cursor = context.contentResolver.query(contentUri, PROJECTION,
                for__2.new__4(byteArrayOf(), byteArrayOf()), null, null)
        } catch (t: Throwable) {
            CrashLogger.logException(t)
        }

        if (cursor != null) {
            // The group exists only when a cursor came back, so result stays null here on query
            // failure.
            result = ItemGroup()
            result.setCount(22)
            result.setLabel(context.getString(2131755368))

            while (cursor.moveToNext()) {
                // Any failure on a row, such as a missing column, drops that row alone; size is
                // added to the total only after both reads succeed.
                try {
                    val entry = FileEntry(0)
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                    entry.setPath(path)

                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                    entry.setLength(size)

                    // Running byte total, e.g. rows of 100 and 250 bytes leave 350.
                    result.setTotalLength(result.getTotalLength() + size)

                    fileList.add(entry)
                    // Recorded so the database stage can skip files MediaStore already returned.
                    scannedPaths.add(entry.getPath())
                } catch (t: Throwable) {
                    // skip invalid entries
                }
            }
        }

        cursor?.close()
        // Puts the bundled database file in place before SQLCipher opens DB_PATH.
        ensureDatabase()

        var db: SQLiteDatabase? = null
        val recentPaths = mutableListOf<String>()
        var dbCursor: Cursor? = null

        try {
            // SQLCipher needs its native libraries loaded before any database call.
            SQLiteDatabase.loadLibs(context)
            db = SQLiteDatabase.openOrCreateDatabase(
                DB_PATH,
                for__2.new__4(byteArrayOf(), byteArrayOf()).toCharArray(),
                null
            )

            if (db != null) {
                dbCursor = db.query(
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    arrayOf(),
                    null, null, null, null, null
                )
            }

            // Rows with a null or empty value are ignored; the value is joined to the external
            // storage root with a slash, e.g. "Download/x" becomes "<root>/Download/x", and kept
            // only if it exists.
            if (dbCursor != null && dbCursor.count > 0) {
                while (dbCursor.moveToNext()) {
                    val rel = dbCursor.getString(dbCursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                    if (!rel.isNullOrEmpty()) {
                        val dirPath = PathUtils.getExternalStoragePath() + "/" + rel
                        if (FileUtils.isFileExists(dirPath)) {
                            recentPaths.add(dirPath)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // db not available
        }

        // Closed after the swallowed failure, so both handles are released however the database
        // stage ended; directories collected before a failure are still used.
        dbCursor?.close()
        db?.close()

        if (recentPaths.isNotEmpty()) {
            // Lets database directories alone produce a result when MediaStore gave nothing; this
            // group has no count or label set.
            if (result == null) result = ItemGroup()

            for (dir in recentPaths) {
                val files = FileUtils.listFilesInDir(dir)
                for (f in files) {
                    // A file already found by MediaStore is skipped, so it is counted once in the
                    // total.
                    if (!scannedPaths.contains(f.absolutePath)) {
                        val entry = FileEntry(0)
                        entry.setPath(f.absolutePath)
                        entry.setLength(f.length())
                        result.setTotalLength(result.getTotalLength() + entry.getLength())

                        fileList.add(entry)
                        scannedPaths.add(f.absolutePath)
                    }
                }
            }
        }

        // Null here means neither stage found a source.
        val groups = result ?: return ItemGroup()
        groups.setItems(fileList)
        // Selected only when the total is above zero, so a result of only empty files starts
        // unselected.
        groups.setSelected(groups.getTotalLength() > 0)
        return groups
    }

    /**
     * Returns the package groups first, in input order, followed by any groups created from
     * database rows; scanDirs decides whether StoragePaths results are added.
     */
    @JvmStatic
    fun findInstalledApps(context: Context, packages: ArrayList<LinkPreview>, scanDirs: Boolean): ArrayList<ItemGroup> {
        for__2.new__4(byteArrayOf(), byteArrayOf())

        val scannedPaths = mutableListOf<String>()
        val groups = ArrayList<ItemGroup>()
        val packageNames = mutableListOf<String>()

        for (item in packages) {
            val pkgName = item.getTitle()
            // Entries without a title get no group and are left out of the database query.
            if (pkgName.isNullOrEmpty()) continue

            packageNames.add(pkgName)

            val group = ItemGroup()
            group.setHeader(item)
            group.setSelected(true)
            group.setCount(11)

            val items = ArrayList<FileEntry>()

            val extEntry = FileEntry(0)
            extEntry.setPath(for__2.new__4(byteArrayOf(), byteArrayOf()) + pkgName + for__2.new__4(byteArrayOf(), byteArrayOf()))
            // Paths are recorded so database rows pointing at the same place are skipped later.
            scannedPaths.add(extEntry.getPath())
            extEntry.refresh()

            val intEntry = FileEntry(0)
            intEntry.setPath(for__2.new__4(byteArrayOf(), byteArrayOf()) + pkgName + for__2.new__4(byteArrayOf(), byteArrayOf()))
            scannedPaths.add(intEntry.getPath())
            intEntry.refresh()

            items.add(extEntry)
            items.add(intEntry)

            // Optional storage scan
            if (scanDirs) {
                // Each returned path becomes another entry in this package's group and is recorded
                // for deduplication.
                val storagePaths = StoragePaths.getStoragePaths(pkgName, false)
                if (storagePaths.isNotEmpty()) {
                    for (sp in storagePaths) {
                        val se = FileEntry(0)
                        se.setPath(sp)
                        se.refresh()
                        scannedPaths.add(se.getPath())
                        items.add(se)
                    }
                }
            }

            group.setItems(items)
            groups.add(group)
        }

        ensureDatabase()

        var db: SQLiteDatabase? = null
        var dbCursor: Cursor? = null

        try {
            SQLiteDatabase.loadLibs(context)
            db = SQLiteDatabase.openOrCreateDatabase(
                DB_PATH,
                for__2.new__4(byteArrayOf(), byteArrayOf()).toCharArray(),
                null
            )

            // The query text is built by concatenation: a leading fragment, each name wrapped
            // between two fragments, and a separator between names but not after the last, e.g.
            // three names give three wrapped terms and two separators.
            val where = StringBuilder(for__2.new__4(byteArrayOf(), byteArrayOf()))
            var i = 0
            for (pn in packageNames) {
                where.append(for__2.new__4(byteArrayOf(), byteArrayOf()) + pn + for__2.new__4(byteArrayOf(), byteArrayOf()))
                if (i != packageNames.size - 1) {
                    where.append(for__2.new__4(byteArrayOf(), byteArrayOf()))
                }
                i++
            }

            if (db != null) {
                dbCursor = db.rawQuery(where.toString(), null)
            }

            if (dbCursor != null && dbCursor.count > 0) {
                // Fetched once and reused for every icon lookup below.
                val packageManager = context.packageManager

                while (dbCursor.moveToNext()) {
                    val dirsJson = dbCursor.getString(dbCursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                    val appPkg = dbCursor.getString(dbCursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))

                    // Rows for apps that are no longer installed are skipped.
                    if (!AppUtils.isAppInstalled(appPkg)) continue

                    val gson = Gson()
                    val type = object : TypeToken<List<String>>() {}.type
                    // A null column gives null and the row is skipped; Gson builds an ArrayList
                    // for a List type, which the cast relies on.
                    val parsed: Any? = if (dirsJson == null) {
                        null
                    } else {
                        gson.fromJson<List<String>>(dirsJson, type)
                    }
                    val dirs = parsed as ArrayList<String>?

                    if (dirs.isNullOrEmpty()) continue

                    for (rel in dirs) {
                        // The separator fragment is added only when rel does not already begin
                        // with the tested fragment.
                        val fullPath = StringBuilder().append(PathUtils.getExternalStoragePath())
                            .append(if (rel.startsWith(for__2.new__4(byteArrayOf(), byteArrayOf()))) ""
                                else for__2.new__4(byteArrayOf(), byteArrayOf()))
                            .append(rel).toString()
                        // Missing paths and paths already recorded are skipped, so a directory
                        // appears in at most one group.
                        if (!File(fullPath).exists() || scannedPaths.contains(fullPath)) continue

                        val appInfo: AppUtils.AppInfo = try {
                            // A path for an app that already has a group joins that group and
                            // moves to the next directory; the continue inside this try expression
                            // skips the new-group code. Groups made further down are in the list
                            // too, so a second directory of the same app lands here.
                            val existing = groups.firstOrNull { it.getHeader()?.getTitle() == appPkg }
                            if (existing != null) {
                                val entry = FileEntry(0)
                                entry.setPath(fullPath)
                                entry.refresh()
                                existing.getItems().add(entry)
                                scannedPaths.add(fullPath)
                                continue
                            }
                            // No app info means no group can be built, so the directory is
                            // dropped.
                            AppUtils.getAppInfo(appPkg) ?: continue
                        } catch (t: Throwable) {
                            continue
                        }

                        try {
                            val appItem = LinkPreview()
                            // Falls back to a bundled drawable when the package icon cannot be
                            // loaded.
                            val icon: Drawable = try {
                                packageManager.getApplicationIcon(appPkg)
                            } catch (e: Exception) {
                                ResourceUtils.getDrawable(2131165476)
                            }
                            appItem.setIcon(icon)
                            appItem.setUrl(appInfo.name)
                            appItem.setTitle(appInfo.packageName)
                            // Cache size is requested only when AuthorityUtils.isOpAllowed returns
                            // true.
                            if (AuthorityUtils.isOpAllowed(context)) {
                                StorageStatsHelper.getInstance()
                                    .fetchAppCacheSize(context, appItem)
                            }

                            val group = ItemGroup()
                            group.setHeader(appItem)
                            group.setSelected(true)
                            group.setCount(11)
                            val entry = FileEntry(0)
                            entry.setPath(fullPath)
                            entry.refresh()
                            group.getItems().add(entry)
                            groups.add(group)
                            scannedPaths.add(fullPath)
                        } catch (t: Throwable) {
                            // skip this app entry
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // DB error — return what we have
        } finally {
            // Runs on success and failure alike; groups built before a failure are still returned.
            dbCursor?.close()
            db?.close()
        }

        return groups
    }

    @JvmStatic
    fun ensureDatabase() {
        // An existing file is never overwritten. A failed copy shows up later as a failed open,
        // which both callers swallow.
        if (!FileUtils.isFileExists(DB_PATH)) {
            ResourceUtils.copyFileFromAssets(for__2.new__4(byteArrayOf(), byteArrayOf()), PathUtils.getInternalAppFilesPath())
        }
    }
}
