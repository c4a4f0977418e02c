package app.bigfile.list

import app.util.CrashLogger
import app.core.CleanerApp
import android.view.View
import app.analytics.FileShareHelper
import app.media.TaskRegistry
import app.norroria.cleaner.ui.bigfile.BigFileDetailActivity
import androidx.window.layout.if__2
import com.google.gson.internal.for__2
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowCleaningStateAction(private val activity: BigFileDetailActivity) : () -> Unit {
    override fun invoke() {


        val binding = activity.binding
        binding.thirdView.visibility = View.VISIBLE
        binding.secondView.visibility = View.GONE

        activity.scope?.launch {

            val deletedFilePaths = mutableListOf<String>()

            withContext(Dispatchers.IO) {
                activity.allFiles.forEach { file ->
                    try {
                        val path = file.name
                        if (!path.isNullOrBlank()) {
                            val f = File(path)
                            if__2.static__3(f, arrayOf<String?>(null))
                        }
                        activity.items.remove(file)
                        TaskRegistry.removeTask(activity.fileType, file)
                        deletedFilePaths.add(file.name!!)
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                    }
                }
            }

            delay(2000)
            activity.binding.thirdView.visibility = View.GONE
            activity.binding.secondView.visibility = View.VISIBLE

            if (deletedFilePaths.isNotEmpty()) {
                FileShareHelper.scanMediaFiles(activity, deletedFilePaths.toTypedArray())
            }

            activity.allFiles.clear()
            activity.totalSize = 0L
            BigFileDetailActivity.updateSizeLabel(activity)
            activity.updateEmptyState()
            activity.adapter.notifyDataSetChanged()

        }
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        val tag = for__2.new__4(byteArrayOf(), byteArrayOf())
        CleanerApp.AppHelper.sCache?.encode(key, true)


    }
}
