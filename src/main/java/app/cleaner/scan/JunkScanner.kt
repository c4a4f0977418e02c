/*
 * Builds junk results from files and app data. scanPath walks real files and scanNode walks
 * DeletableItem trees; both post an event for each directory and pass each file to addFileItem,
 * which puts it into the JunkGroup matching its extension category. collectAppJunk instead gathers
 * an app's data groups from MediaScanner, sizes each path through DocumentFileResolver and appends
 * the non-empty groups to the given result.
 */
package app.cleaner.scan

import android.content.Context
import app.analytics.AuthorityUtils
import app.analytics.DocumentFileResolver
import util.NotificationChannels
import app.analytics.StorageStatsHelper
import app.storage.DeletableItem
import app.media.MediaScanner
import app.model.ItemGroup
import app.model.JunkGroup
import app.model.LinkPreview
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.internal.for__2
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class JunkScanner {
    init { PathUtils.getExternalStoragePath() }

    val repository = DocumentFileResolver()

    // Files go into the junk group whose type matches their extension category
    fun addFileItem(
        name: String,
        absolutePath: String,
        createDate: Long,
        extension: String,
        length: Long,
        junkGroups: ArrayList<JunkGroup>
    ) {
        val itemGroup = ItemGroup().apply {
            this.name = absolutePath
            this.size = createDate
            // The lists are checked in order, so an extension found in several lists takes the
            // first code, and any unlisted extension gets 104.
            this.count = when {
                NotificationChannels.emptyArrayListCase.contains(extension) -> 101
                NotificationChannels.decodedNameList.contains(extension) -> 102
                NotificationChannels.emptyArrayListElse.contains(extension) -> 103
                else -> 104
            }
            totalLength = length
            this.label = name
        }
        // If no group has this type, the item is dropped; for example, an unlisted extension adds
        // nothing when there is no type-104 group.
        junkGroups.find { it.type == itemGroup.count }?.let {
            it.totalSize += itemGroup.totalLength
            it.groups.add(itemGroup)
        }
    }

    suspend fun collectAppJunk(context: Context, packageName: String, junkResult: JunkGroup) {
        val pm = context.packageManager
        // Returns without touching junkResult when no app info is found.
        val info = AppUtils.getAppInfo(packageName) ?: return
        val res = ArrayList<LinkPreview>()
        res.add(LinkPreview().apply {
            icon = try { pm.getApplicationIcon(info.packageName) } catch (e: Exception) { ResourceUtils.getDrawable(2131165476) }
            title = info.name
            url = packageName
            // The cache size is fetched only when AuthorityUtils.isOpAllowed passes.
            if (AuthorityUtils.isOpAllowed(context)) {
                StorageStatsHelper.getInstance().fetchAppCacheSize(context, this)
            }
        })
        val junkGroups = CopyOnWriteArrayList<ItemGroup>().apply { clear() }
        junkGroups.addAll(MediaScanner.findInstalledApps(context, res, false))
        junkGroups.forEach { group ->
            group.items.forEach { item ->
                item.size = repository.resolveAsync(context, item.path, true)
                // Sizes are added onto any totalLength the group already has.
                group.totalLength += item.size
            }
        }
        // Groups whose paths total zero bytes are left out of the result.
        val valid = CopyOnWriteArrayList(junkGroups.filter { it.totalLength > 0 })
        junkResult.groups.addAll(valid)
        junkResult.totalSize += valid.sumOf { it.totalLength }
    }

    // Walks a file tree, posting every visited directory on the bus
    fun scanPath(path: String, junkGroups: ArrayList<JunkGroup>) {
        val file = File(path)
        // A missing path is not a file, so it takes the directory branch, where listFiles is null
        // and the walk stops there.
        if (file.isFile) {
            addFileItem(
                file.name,
                file.absolutePath,
                file.lastModified(),
                file.extension,
                file.length(),
                junkGroups
            )
        } else {
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), path)
            file.listFiles()?.forEach { scanPath(it.absolutePath, junkGroups) }
        }
    }

    fun scanNode(node: DeletableItem?, path: String, junkGroups: ArrayList<JunkGroup>) {
        // A null node ends this branch quietly.
        if (node == null) return
        if (node.isFile()) {
            addFileItem(
                FileUtils.getFileName(path),
                path,
                node.lastModified(),
                FileUtils.getFileExtension(path),
                node.size(),
                junkGroups
            )
        } else {
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), path)
            // Child paths are built as path/name, so addFileItem gets the file name and extension
            // from this string, not from the node.
            node.children().forEach { scanNode(it, "$path/${it.name()}", junkGroups) }
        }
    }
}
