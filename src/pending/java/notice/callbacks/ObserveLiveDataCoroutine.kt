package notice.callbacks

import a.CrashLogger
import androidx.paging.a0_2
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun observeLiveDataCoroutine(activity: NoticeCleanerActivity) {
    // Collect data from the ViewModel's cached data flow
    activity.viewModel?.cachedData?.collectLatest { pagingData ->
        try {
            // Submit the data to the adapter's paging differ
            if (!activity.isDataLoaded) {
                val adapter = activity.adapter
                val differ = adapter.try__4
                differ.else__4.incrementAndGet()
                val differBase = differ.case__4
                val collectBlock = a0_2(differBase, pagingData, null)
                differBase.else__4.do__5(0, collectBlock)
            }
        } catch (th: Throwable) {
            CrashLogger.logException(th)
        }
    }
}
