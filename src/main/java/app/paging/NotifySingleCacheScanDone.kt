/*
 * Rebuilds the view model's app cache groups from the installed apps and measures each item's
 * path. It drops groups where nothing was found, then adds the remaining groups and their combined
 * size to the given summary.
 */
package app.paging

import android.content.Context
import app.analytics.AppListHelper
import app.media.MediaScanner
import app.model.FlaggedItem
import app.model.ItemGroup
import app.model.JunkGroup
import java.util.concurrent.CopyOnWriteArrayList

suspend fun notifySingleCacheScanDone(viewModel: MireRiaScanViewModel, appContext: Context, summary: JunkGroup) {
    viewModel.junkGroups.clear()
    viewModel.junkGroups.addAll(
        MediaScanner.findInstalledApps(appContext, AppListHelper.getInstalledApps(appContext), true)
    )
    val flaggedItem = FlaggedItem(0)
    for (itemGroup in viewModel.junkGroups) {
        for (childItem in itemGroup.items) {
            flaggedItem.value = childItem.path
            // The resolved value becomes the item's size and is also added to its group's total.
            val resolveAsync = (viewModel.cacheScanner.resolveAsync(
                appContext,
                childItem.path,
                viewModel.clearOnStart
            ))
            childItem.size = resolveAsync
            itemGroup.totalLength += resolveAsync
        }
    }
    // Only groups with a positive total are kept; for example, totals 0, 300 and 200 leave two
    // groups and add 500 to summary.totalSize.
    val arrayList = ArrayList<ItemGroup>()
    for (next in viewModel.junkGroups) {
        if (next.totalLength > 0) {
            arrayList.add(next)
        }
    }
    val copyOnWriteArrayList = CopyOnWriteArrayList(arrayList)
    viewModel.junkGroups = copyOnWriteArrayList
    summary.groups.addAll(copyOnWriteArrayList)
    val totalSize = viewModel.junkGroups.sumOf { it.totalLength }
    summary.totalSize += totalSize
    summary.size = summary.totalSize
}
