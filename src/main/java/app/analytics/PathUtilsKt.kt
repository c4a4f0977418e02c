/*
 * Path helpers: normalizePath rebuilds a path from its non-empty segments, and deleteFiles removes
 * a file, or the direct children of a directory, through a document resolver or through plain File
 * access.
 */
package app.analytics

import app.norroria.cleaner.ui.base.BaseActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

const val DEFAULT = 0

private val rootPath = PathUtils.getRootPathExternalFirst()

fun normalizePath(path: String): String {
    // Every match of the first pattern is removed before splitting, so the removed characters
    // cannot create segments.
    val cleaned = path.replace(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()).toRegex(), "")
    val segments = cleaned.split(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()).toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
    val builder = StringBuilder(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
    for (segment in segments) {
        // Empty segments, such as those from repeated separators, are skipped, so each kept
        // segment gets exactly one separator in front of it.
        if (segment.isNotEmpty()) {
            builder.append(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
            builder.append(segment)
        }
    }
    return builder.toString()
}

fun BaseActivity.deleteFiles(path: String?, documentFileResolver: DocumentFileResolver) {
    if (path == null) return
    // Paths with granted external access go through the resolver, and all other paths are handled
    // with java.io.File.
    if (AuthorityUtils.isExternalPathGranted(this, path)) {
        documentFileResolver.resolve(this, path)?.run {
            if (isLeaf) {
                file.delete()
            } else {
                // Only the direct children are deleted, and the directory itself remains.
                children().forEach {
                    it.file.delete()
                }
            }
        }
    } else {
        File(path).run {
            if (isFile) {
                FileUtils.delete(this)
            } else {
                // A null result from listFiles means nothing is deleted.
                listFiles()?.run {
                    if (isNotEmpty()) {
                        forEach {
                            FileUtils.delete(it)
                        }
                    }
                }
            }
        }
    }
}
