package notice.callbacks

import android.view.View
import androidx.paging.LoadState
import androidx.core.view.isVisible
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun observeLoadStateCoroutine(activity: NoticeCleanerActivity) {
    activity.adapter.loadStateFlow.collectLatest { loadState ->
        when (loadState.refresh) {
            is LoadState.NotLoading -> {
                val defaultState = NoticeCleanerActivity.DEFAULT_STATE
                if (activity.getItems().isEmpty()) {
                    activity.binding4.titleBinding.smallPaint.visibility = View.GONE
                    activity.binding4.titleBinding.largePaint.visibility = View.VISIBLE
                } else {
                    activity.binding4.titleBinding.smallPaint.visibility = View.VISIBLE
                    activity.binding4.titleBinding.largePaint.visibility = View.GONE
                }
                val items = activity.getItems()
                val startButton = activity.binding4.titleBinding.rootView
                startButton.isVisible = !items.isEmpty()
            }
            is LoadState.Loading -> {
            }
            is LoadState.Error -> {
            }
        }
    }
}
