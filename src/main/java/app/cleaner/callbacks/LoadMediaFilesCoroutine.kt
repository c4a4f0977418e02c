/*
 * Picks the picker's media query by the activity's mode and returns the matches as VaultFileBean
 * items.
 */
package app.cleaner.callbacks

import android.provider.MediaStore
import app.media.projection
import app.media.queryFiles
import app.media.queryFilesByUri
import app.media.queryImages
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import com.google.gson.internal.for__2

fun LoadMediaFilesCoroutine(activity: SelectFileActivity): ArrayList<VaultFileBean> {
	// Modes 102 and 103 query the video and audio collections with the shared projection, and 104
	// queries the general files collection; any other mode falls back to queryImages.
	return when(activity.mode) {
		102 -> activity.queryFilesByUri(projection, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 102)
		103 -> activity.queryFilesByUri(projection, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 103)
		104 -> activity.queryFiles(projection, emptyArray(), MediaStore.Files.getContentUri(for__2.new__4(byteArrayOf(), byteArrayOf())), for__2.new__4(byteArrayOf(), byteArrayOf()), 104)
		else -> activity.queryImages()
	}
}
