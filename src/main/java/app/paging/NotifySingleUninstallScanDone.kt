/*
 * Finds leftover storage directories and sizes them into the pending JunkGroup, then sets its
 * summary and result to the combined size. invoke first walks two root directories with
 * collectJunkDirs, skipping folders named after an installed app's title. It then queries an
 * encrypted SQLCipher database using those titles. For each returned path that exists on external
 * storage, collectJunkFiles sizes its subdirectories. Every found entry is appended to
 * pendingResult.groups, and every size comes from viewModel.cacheScanner.
 */
package app.paging

import android.content.Context
import android.database.Cursor
import app.analytics.AppListHelper
import app.media.MediaScanner
import app.model.ItemGroup
import app.model.JunkGroup
import app.model.LinkPreview
import app.model.ScanSummary
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.google.gson.internal.for__2
import java.io.File
import net.sqlcipher.database.SQLiteDatabase

/**
 * The view model, context and pendingResult are fixed at construction, and each invoke call
 * appends more groups to the same pendingResult.
 */
class NotifySingleUninstallScanDone(
    private val viewModel: MireRiaScanViewModel,
    private val context: Context,
    private val pendingResult: JunkGroup
) {
    /**
     * Takes only the direct children of root and does not recurse. If root is missing or
     * unreadable, listFiles gives null and nothing is added.
     */
    private suspend fun collectJunkDirs(list : ArrayList<LinkPreview>, viewModel : MireRiaScanViewModel, context : Context, group : JunkGroup, root : String) {
        val listFiles = File(root).listFiles() ?: return
        var i = 0
        while (i < listFiles.size) {
            var file = listFiles[i]
            if (!file.isDirectory) {
                i ++
                continue
            }
            // A directory whose name equals an installed app title is skipped. Each directory is
            // checked against the whole list, so the cost is directories times apps.
            val find = list.firstOrNull { obj -> obj.title == file.name }
            if (find != null) {
                i++
                continue
            }
            val name = file.name
            // Only directories whose name is not excluded and splits into at least three parts
            if (!(name.startsWith(for__2.new__4(byteArrayOf(), byteArrayOf()))
                        || name.split(for__2.new__4(byteArrayOf(), byteArrayOf())).size < 3)) {

                var item = ItemGroup()
                item.label = file.name
                // Unlike collectJunkFiles, a directory that passes the name checks is added even
                // when its size resolves to 0.
                item.totalLength = viewModel.cacheScanner.resolveAsync(context, file.path, viewModel.clearOnStart)
                item.count = 6
                item.selected = true
                group.groups.add(item)
            }
            i ++
        }
    }

    /**
     * Only subdirectories directly under root become groups. Plain files at that level are
     * ignored.
     */
    private suspend fun collectJunkFiles(viewModel : MireRiaScanViewModel, context : Context, group : JunkGroup, root : String) {
        val listFiles = File(root).listFiles() ?: return
        var i = 0
        while (i < listFiles.size) {
            var file = listFiles[i]
            if (file.isDirectory) {
                var item = ItemGroup()
                item.label = file.name
                item.totalLength = viewModel.cacheScanner.resolveAsync(context, file.path, viewModel.clearOnStart)
                // Subdirectories that resolve to zero bytes are dropped, so empty folders never
                // reach the group list.
                if (item.totalLength != 0L) {
                    item.count = 6
                    item.selected = true
                    group.groups.add(item)
                }
            }
            i ++
        }
    }

    suspend operator fun invoke() {
        val summary = ScanSummary(0)
        summary.total = viewModel.junkGroups.sumOf { it.totalLength }

        // check files
        val installedApps = AppListHelper.getInstalledApps(context)

        // Both root scans get the same installed-app list, so each skips the same names.
        collectJunkDirs(installedApps, viewModel, context, pendingResult, for__2.new__4(byteArrayOf(), byteArrayOf()))
        collectJunkDirs(installedApps, viewModel, context, pendingResult, for__2.new__4(byteArrayOf(), byteArrayOf()))

        val packageIds = arrayListOf<String>()
        for (packageInfo in AppListHelper.getInstalledApps(context)) {
            // Titles that are null or empty are skipped. If no app has a usable title, the
            // database step is skipped.
            if (packageInfo.title != null && packageInfo.title!!.isNotEmpty()) {
                packageIds.add(packageInfo.title!!)
            }
        }

        // On this early return, summary still counts the groups found by the two directory scans.
        if (packageIds.isEmpty()) {
            pendingResult.summary = pendingResult.groups.sumOf { it.totalLength }
            pendingResult.result = pendingResult.summary
            return
        }

        var i: Int
        val projection = MediaScanner.PROJECTION
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())

        // The database file must exist before the SQLCipher open below.
        MediaScanner.ensureDatabase()

        val paths: MutableList<String> = ArrayList()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            // The native SQLCipher libraries must be loaded before openOrCreateDatabase is called.
            SQLiteDatabase.loadLibs(context)
            val databasePath: String = MediaScanner.DB_PATH
            val password: CharArray = for__2.new__4(byteArrayOf(), byteArrayOf()).toCharArray()
            db = SQLiteDatabase.openOrCreateDatabase(databasePath, password, null)
            val sqlSplit = for__2.new__4(byteArrayOf(), byteArrayOf())
            val query =
                StringBuilder(for__2.new__4(byteArrayOf(), byteArrayOf()))
            i = 0
            // Each title is wrapped in the same prefix and suffix, with a separator between
            // entries but not after the last one. For example, three titles get two separators.
            while (i < packageIds.size) {
                val packageId1: String = packageIds[i]
                query.append(for__2.new__4(byteArrayOf(), byteArrayOf()) + packageId1 + sqlSplit)
                if (i != packageIds.size - 1) query.append(for__2.new__4(byteArrayOf(), byteArrayOf()))
                i++
            }
            cursor = db?.rawQuery(query.toString(), null)
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
                    val filename: String? = cursor.getString(columnIndex)
                    // Stored filenames are relative to the external storage root. Rows that are
                    // null, empty or point to missing files are skipped.
                    val absolutePath: String = PathUtils.getExternalStoragePath() + "/" + filename
                    if (filename == null || filename.isEmpty() || !FileUtils.isFileExists(absolutePath)) {
                        continue
                    }
                    paths.add(absolutePath)
                }
            }
        } catch (e: Throwable) {

        } finally {
            // Runs on success or failure. The cursor is closed before the database it came from.
            cursor?.close()
            db?.close()
        }

        for (path in paths) {
            collectJunkFiles(viewModel, context, pendingResult, path)
        }

        // The total covers every group appended to pendingResult, including those from both
        // directory scans. result is set to the same value.
        pendingResult.summary = pendingResult.groups.sumOf { it.totalLength }
        pendingResult.result = pendingResult.summary
    }
}
