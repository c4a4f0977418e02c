/*
 * Builds an expanded junk group for the ads media category by querying the media content provider
 * and pairing the result with a second subgroup from MediaScanner.scanFiles. Each cursor row
 * becomes a FileEntry whose size is added to the images subgroup total. The overall group size is
 * the sum of each subgroup's totalLength.
 */
package app.media

import app.norroria.cleaner.R
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.model.FileEntry
import app.model.ItemGroup
import app.model.JunkGroup
import com.google.gson.internal.for__2
import app.logging.CrashLogger

class AdJunksLoader(private val context: Context) {

    fun load(): JunkGroup {
        val group = JunkGroup()
        group.title = context.getString(R.string.media_group_ads)
        group.priority = 2
        group.expanded = true

        val subGroups = group.subGroups

        val imagesGroup = ItemGroup()
        val imagesUri = MediaStore.Files.getContentUri(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val projection = MediaScanner.PROJECTION
        val selection = for__2.new__4(byteArrayOf(), byteArrayOf())

        var imagesCursor: Cursor? = null
        try {
            imagesCursor = context.contentResolver.query(imagesUri, projection, selection, null, null)
            if (imagesCursor != null) {
                imagesGroup.size = 21
                imagesGroup.displayName = context.getString(R.string.media_subgroup_images)
                val subFiles = ArrayList<FileEntry>()
                // Each row is read in its own try block, so a row whose columns cannot be read is
                // skipped without ending the scan or losing the rows already collected.
                while (imagesCursor.moveToNext()) {
                    try {
                        val entry = FileEntry()
                        val path = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                        entry.path = path
                        val fileSize = imagesCursor.getLong(imagesCursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf())))
                        entry.size = fileSize
                        imagesGroup.totalSize += fileSize
                        subFiles.add(entry)
                    } catch (_: Throwable) {}
                }
                imagesGroup.items = subFiles
                // The subgroup starts expanded only when some bytes were counted; for example, two
                // rows of 0 bytes leave it collapsed.
                imagesGroup.expanded = imagesGroup.totalSize > 0L
            }
        } catch (e: Throwable) {
            CrashLogger.logException(e)
        } finally {
            // Closing in finally releases the cursor whether the query succeeded, returned rows
            // that failed, or threw.
            imagesCursor?.close()
        }

        // This subgroup is added even when the query returned null or threw, and it then has no
        // items.
        subGroups.add(imagesGroup)
        subGroups.add(MediaScanner.scanFiles(context))

        val total = subGroups.sumOf { it.totalLength }
        group.size = total
        group.totalSize = total
        group.status = 2
        return group
    }
}
