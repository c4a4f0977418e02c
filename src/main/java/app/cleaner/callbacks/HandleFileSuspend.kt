/*
 * Moves a batch of files into the vault one at a time, with progress shown in the activity header.
 * Each file is kept only if actionVault returns true. The kept files are then inserted into the
 * database together and sent to a media scan.
 */
package app.cleaner.callbacks

import android.view.View
import app.analytics.AppPaths
import util.NotificationChannels
import app.analytics.actionVault
import com.airbnb.lottie.LottieAnimationView
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.VaultFilesActivity
import com.blankj.utilcode.util.FileUtils
import com.google.gson.internal.for__2
import dao.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.storage.KeyValueStore

suspend fun handleFile(activity: VaultFilesActivity, files: ArrayList<VaultFileBean>) {
    activity.binding.actionButton.visibility = View.GONE
    activity.binding.headerView.visibility = View.VISIBLE
    (activity.binding.imageView as LottieAnimationView).playAnimation()
    val moved = ArrayList<VaultFileBean>()
    files.forEachIndexed { index, bean ->
        val progress = (index + 1).toString() + "/" + files.size
        activity.binding.labelView.text = progress
        bean.modifiedTime = System.currentTimeMillis()
        // md5 is set to the destination path: FILES_DIR plus the file-name part of name.
        bean.md5 = AppPaths.FILES_DIR + "/" + FileUtils.getFileName(bean.name)
        val ok = withContext(Dispatchers.IO) { actionVault(bean) }
        if (ok) {
            moved.add(bean)
        }
        // This pause runs after every file, whether or not it moved.
        delay(300L)
    }
    if (moved.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            DatabaseHolder.getDatabase().vaultFileDao().insertAll(moved)
            val paths = ArrayList<String>()
            for (item in moved) {
                // The name values are passed to the media scan as paths.
                paths.add(item.name)
            }
            NotificationChannels.scanMediaFiles(activity, paths.toTypedArray())
        }
        // Any ad failure is swallowed, so the header still closes below.
        try {
            activity.adLoader.showAd({}, null)
        } catch (e: Exception) {
            // Errors here are ignored.
        }
    }
    delay(800L)
    activity.binding.actionButton.visibility = View.VISIBLE
    activity.binding.headerView.visibility = View.GONE
    (activity.binding.imageView as LottieAnimationView).cancelAnimation()
    val key = for__2.new__4(byteArrayOf(), byteArrayOf())
    for__2.new__4(byteArrayOf(), byteArrayOf())
    // This flag is written even when no file moved.
    KeyValueStore.mmkv?.encode(key, true)
}
