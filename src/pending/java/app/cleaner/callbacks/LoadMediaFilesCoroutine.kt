package app.cleaner.callbacks

import android.provider.MediaStore
import app.media.MediaFileQuery
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import com.google.gson.internal.for__2

fun LoadMediaFilesCoroutine(activity: SelectFileActivity): ArrayList<Any> {
	return when(activity.mode) {
		102 -> MediaFileQuery.queryFilesByUri(activity, MediaFileQuery.projection, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 102)
		103 -> MediaFileQuery.queryFilesByUri(activity, MediaFileQuery.projection, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 103)
		104 -> MediaFileQuery.queryFiles(activity, MediaFileQuery.projection, emptyArray(), MediaStore.Files.getContentUri(for__2.new__4(byteArrayOf(), byteArrayOf())), for__2.new__4(byteArrayOf(), byteArrayOf()), 104)
		else -> MediaFileQuery.queryImages(activity)
	}
}
