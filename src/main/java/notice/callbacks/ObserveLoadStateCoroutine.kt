/*
 * Collects the adapter's load states and, after each finished refresh, switches title views by
 * whether the activity has items.
 */
package notice.callbacks

import android.view.View
import androidx.paging.LoadState
import androidx.core.view.isVisible
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun observeLoadStateCoroutine(activity: NoticeCleanerActivity) {
    // collectLatest drops work on an older state once a newer one arrives; loading and error
    // states change nothing.
    activity.adapter.loadStateFlow.collectLatest { loadState ->
        when (loadState.refresh) {
            is LoadState.NotLoading -> {
                // An empty list shows largePaint and hides smallPaint; a non-empty list does the
                // reverse.
                if (activity.getItems().isEmpty()) {
                    (activity.titleBinding.smallPaint as View).visibility = View.GONE
                    (activity.titleBinding.largePaint as View).visibility = View.VISIBLE
                } else {
                    (activity.titleBinding.smallPaint as View).visibility = View.VISIBLE
                    (activity.titleBinding.largePaint as View).visibility = View.GONE
                }
                val items = activity.getItems()
                // The title binding's root view is hidden while there are no items.
                val startButton = activity.titleBinding.rootView as View
                startButton.isVisible = !items.isEmpty()
            }
            is LoadState.Loading -> {
            }
            is LoadState.Error -> {
            }
        }
    }
}
