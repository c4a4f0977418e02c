/*
 * Picks a big-file group id from a path's extension. It checks the MIME type first, then apk, then
 * archive names.
 */
package app.media

import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils

/** Which big-file group of [LargeFileScanner] (ids 101–104) a file belongs to, by its extension. */
object BigFileGroups {

    private val ARCHIVE_EXTENSIONS = setOf("zip", "rar", "7z", "tar", "gz")

    /**
     * For example, "Photo.JPG" lowercases to jpg, whose MIME type is image/jpeg, so it returns
     * 102. An extension with no known MIME type gets an empty string, and unless it is apk or an
     * archive name it returns 101.
     */
    fun groupIdOf(path: String): Int {
        val extension = FileUtils.getFileExtension(path).lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        return when {
            mimeType.startsWith("image/") || mimeType.startsWith("video/") -> 102
            extension == "apk" -> 103
            extension in ARCHIVE_EXTENSIONS -> 104
            else -> 101
        }
    }
}
