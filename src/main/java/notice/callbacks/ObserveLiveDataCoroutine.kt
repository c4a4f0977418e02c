package notice.callbacks

import app.logging.CrashLogger
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun observeLiveDataCoroutine(activity: NoticeCleanerActivity) {
    // Collect data from the ViewModel's cached data flow
    activity.viewModel?.cachedData?.collectLatest { pagingData ->
        try {
            // Submit the data to the adapter's paging differ
            if (!activity.isDataLoaded) {
                val adapter = activity.adapter
                adapter.submitData(pagingData)
            }
        } catch (th: Throwable) {
            CrashLogger.logException(th)
        }
    }
}
