package app.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import dao.AppSettings
import dao.ItemData
import kotlinx.coroutines.flow.Flow
import notice.callbacks.observeLiveData

/** The notice cleaner's data: the kept notifications, paged from the notice database. */
class CachedPagingViewModel : ViewModel() {

    val flow: Flow<PagingData<ItemData>> =
        Pager(PagingConfig(20)) { AppSettings.database.getNoticeHistoryDao().queryAll() }.flow.cachedIn(viewModelScope)

    val cachedData: Flow<PagingData<ItemData>> get() = flow

    /** Loads the installed apps into [activity], then observes the monitored ones. */
    suspend fun observeAppInstalls(activity: MonitorNoticeAppActivity) {
        observeLiveData(activity)
    }
}
