/*
 * Swipe listener for the cleaner list: a cleared row's adapter item is submitted to
 * NoticeViewModel; moves are ignored.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import scanresult.SwipeCallback
import viewmodel.NoticeViewModel

class NoticeCleanerListener(
    private val activity: NoticeCleanerActivity
) : SwipeCallback.SwipeListener {
    override fun onItemCleared(position: Int) {
        if (activity.getItems().isNotEmpty()) {
            // A failed lookup at the position is swallowed, so the swipe does nothing.
            try {
                val adapter = activity.adapter
                val item = adapter.peek(position)
                if (item != null && activity.viewModel != null) {
                    NoticeViewModel.submitLocked(item)
                }
            } catch (e: Throwable) { /* ignored */ }
        }
    }

    override fun onItemMoved() { /* no-op */ }
}
