/*
 * Reads media rows through the activity's ContentResolver and turns each row into a VaultFileBean
 * tagged with a caller-given file type. queryImages calls queryFilesByUri, which calls queryFiles
 * with no selection and a fixed sort order.
 */
package app.media

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import com.google.gson.internal.for__2

val emptyStrings: Array<String> = arrayOf<String>()
/**
 * Holds the items of emptyStrings followed by one column name, so it has exactly one entry while
 * emptyStrings stays empty.
 */
val projection = run {
    val list = mutableListOf<String>()
    if (emptyStrings.isNotEmpty()) list.addAll(emptyStrings)
    list.add(for__2.new__4(byteArrayOf(), byteArrayOf()))
    list.toTypedArray()
}

fun SelectFileActivity.queryFiles(projection: Array<String>, selection: Array<String>?, uri: Uri, sortOrder: String?, fileType: Int): ArrayList<VaultFileBean> {
    var SELECTION: String? = null
    // The selection text is built only when arguments exist: a prefix, one piece per argument with
    // a separator between neighbours, then a closing piece, so three arguments give three pieces
    // and two separators.
    if (selection != null) {
        val builder = StringBuilder()
        builder.append(for__2.new__4(byteArrayOf(), byteArrayOf()))
        for (i in selection.indices) {
            builder.append(for__2.new__4(byteArrayOf(), byteArrayOf()))
            if (i < selection.size - 1) {
                builder.append(for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
        }
        SELECTION = builder.append(for__2.new__4(byteArrayOf(-35), byteArrayOf())).toString()
    }
    val cursor: Cursor? = contentResolver.query(uri, projection, SELECTION, selection, sortOrder)
    val files: ArrayList<VaultFileBean> = ArrayList<VaultFileBean>()
    try {
        // A null or empty cursor yields an empty list; a missing column makes
        // getColumnIndexOrThrow throw, and the catch then returns no rows.
        if (cursor != null && cursor.count > 0) {
            val PATH = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
            val SIZE = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
            val NAME = cursor.getColumnIndexOrThrow(for__2.new__4(byteArrayOf(), byteArrayOf()))
            while (cursor.moveToNext()) {
                val path = cursor.getString(PATH)
                val size = cursor.getLong(SIZE)
                val name = cursor.getString(NAME)
                files.add(VaultFileBean(path, name, size, fileType = fileType))
            }
        }
    } catch (e: Throwable) {
        // a failing cursor keeps the files read so far
    }
    // Reached on every path, because the catch takes every Throwable.
    cursor?.close()
    return files
}

fun SelectFileActivity.queryImages(): ArrayList<VaultFileBean> {
    // 101 marks image files
    return queryFilesByUri(emptyStrings, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 101)
}

fun SelectFileActivity.queryFilesByUri(projection: Array<String>, uri: Uri, fileType: Int): java.util.ArrayList<app.norroria.cleaner.db.VaultFileBean> {
    return queryFiles(
        projection, null, uri,
        for__2.new__4(byteArrayOf(), byteArrayOf()), fileType)
}
