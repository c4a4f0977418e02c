/*
 * Walks the activity's selected groups, sending each group name and item path through
 * PathCollector and recording absolute paths that NotificationChannels reports as media files,
 * then passes the recorded paths to NotificationChannels.scanMediaFiles in one batch.
 */
package app.cleaner.scan

import app.analytics.DocumentFileResolver
import util.NotificationChannels
import android.net.Uri
import app.norroria.cleaner.ui.appcleaner.AppScanActivity

class CollectPathsCoroutine(private val activity: AppScanActivity) {
    suspend fun run() {
        val mediaPaths = ArrayList<String>()
        val doumentFileResolver = DocumentFileResolver()

        // 收集扫描结果中的路径
        fun addFileIfMedia(path: String) {
            // Relative paths are never recorded as media, but they still reach PathCollector
            // below.
            if (path.startsWith("/") && NotificationChannels.isMediaFile(activity, path)) {
                mediaPaths.add(path)
            }
            // Each call gets its own new empty list, so no list state is shared between paths.
            PathCollector(activity, doumentFileResolver, ArrayList()).invoke(path)
        }

        activity.selectedGroups.forEach { scanGroupInfo ->
            addFileIfMedia(scanGroupInfo.name)
            scanGroupInfo.items.forEach { item ->
                addFileIfMedia(item.path)
            }
        }
        // The scan is requested only when at least one media path was found.
        if (mediaPaths.isNotEmpty()) {
            NotificationChannels.scanMediaFiles(activity, mediaPaths.toTypedArray())
        }
    }
}
