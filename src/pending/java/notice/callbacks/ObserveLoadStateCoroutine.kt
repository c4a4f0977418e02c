package notice.callbacks

import android.view.View
import androidx.paging.abstract__2
import androidx.window.layout.if__2
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun observeLoadStateCoroutine(activity: NoticeCleanerActivity) {
    activity.adapter.case__4.collectLatest { loadState ->
        when (loadState.do__5) {
            is abstract__2.for__2 -> {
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
                if__2.t(startButton, !items.isEmpty())
            }
            is abstract__2.if__2 -> {
            }
            is abstract__2.do__2 -> {
            }
        }
    }
}
