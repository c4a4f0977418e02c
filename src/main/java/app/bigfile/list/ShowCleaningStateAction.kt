/*
 * Shows the cleaning view, deletes each file in activity.allFiles on the IO dispatcher, then
 * waits, restores the normal view, passes the removed paths to NotificationChannels.scanMediaFiles
 * and resets the list, total size and empty state. A failure on one file is logged and the loop
 * continues. The KeyValueStore flag is written right after launch, before deletion finishes.
 */
package app.bigfile.list

import app.logging.CrashLogger
import app.storage.KeyValueStore
import android.view.View
import util.NotificationChannels
import app.media.TaskRegistry
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import com.blankj.utilcode.util.FileUtils
import com.google.gson.internal.for__2
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowCleaningStateAction(private val activity: BigFileDetailActivity) : () -> Unit {
    override fun invoke() {


        val binding = activity.binding
        (binding.thirdView as View).visibility = View.VISIBLE
        (binding.secondView as View).visibility = View.GONE

        // If scope is null nothing is deleted, but the flag below is still written.
        activity.scope?.launch {

            val deletedFilePaths = mutableListOf<String>()

            withContext(Dispatchers.IO) {
                activity.allFiles.forEach { file ->
                    try {
                        val path = file.name
                        if (!path.isNullOrBlank()) {
                            val f = File(path)
                            FileUtils.delete(f)
                        }
                        activity.items.remove(file)
                        TaskRegistry.removeTask(activity.fileType, file)
                        // A blank name skips deletion but the entry is still removed; a null name
                        // makes the !! throw after removal, so the catch logs it and no path is
                        // recorded.
                        deletedFilePaths.add(file.name!!)
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                    }
                }
            }

            // Keeps the cleaning view visible for two seconds after deletion before switching
            // back.
            delay(2000)
            (activity.binding.thirdView as View).visibility = View.GONE
            (activity.binding.secondView as View).visibility = View.VISIBLE

            if (deletedFilePaths.isNotEmpty()) {
                NotificationChannels.scanMediaFiles(activity, deletedFilePaths.toTypedArray())
            }

            activity.allFiles.clear()
            activity.totalSize = 0L
            BigFileDetailActivity.updateSizeLabel(activity)
            activity.updateEmptyState()
            activity.adapter.notifyDataSetChanged()

        }
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        val tag = for__2.new__4(byteArrayOf(), byteArrayOf())
        KeyValueStore.mmkv?.encode(key, true)


    }
}
