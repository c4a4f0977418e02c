/*
 * Plays a timed cleaning sequence on a NoticeCleanerActivity and touches its views directly, so
 * the calling coroutine must run on the main thread. It marks the activity busy and disables the
 * title button. It then removes the first adapter row once per step, for at most six steps, and
 * swaps the paint views. Next it sets up the status bar and toolbar and shows the result page.
 * When a view model exists, it queues a TaskRunnable under NoticeCleaner's lock. The button and
 * the flag are restored even if a step throws.
 */
package notice.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.delay
import app.analytics.EventLogger
import app.media.NoticeCleaner
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import app.task.TaskRunnable
import ads.dialog.ClickDispatcher
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import kotlin.concurrent.withLock
import kotlin.math.min

// Removes up to six entries one by one, then shows the result page.
class NoticeCleanerInitCoroutine(
    private val activity: NoticeCleanerActivity,
    private val count: Int
)  {
    suspend fun run() {
        // isDataLoaded stays true for the whole run and is cleared only at the end.
        activity.isDataLoaded = true

        try {
            // 1. 禁用按钮
            (activity.titleBinding.rootView as AppCompatButton).isEnabled = false

            (activity.titleBinding.smallPaint as View).visibility = View.VISIBLE


            // With count 10 there are six removals and 4.8 s of delay. With count 0 the loop is
            // skipped.
            for (item in 0 until min(count, 6)) {
                // This only notifies the adapter that position 0 was removed; the backing data is
                // not changed here.
                activity.adapter.notifyItemRangeRemoved(0, 1)
                delay(800) // 每个任务延迟
            }

            (activity.titleBinding.largePaint as View).visibility = View.VISIBLE
            (activity.titleBinding.smallPaint as View).visibility = View.GONE
            delay(300)

            // The status bar gets light icons and toolbar padding only when a title view exists;
            // init runs either way.
            val immersionBar = ImmersionBar.with(activity, false)
            if (activity.titleBinding.titleView != null) {

                immersionBar.statusBarDarkFont(false)
                immersionBar.titleBar(activity.titleBinding.titleView as Toolbar)
            }
            immersionBar.init()

            (activity.titleBinding.titleView as Toolbar?)?.setNavigationOnClickListener(ClickDispatcher(activity, 11))
            (activity.titleBinding.largePaint as View).visibility = View.GONE

            // The message uses the full count, not the capped number of rows animated, so count 10
            // reports 10.
            val message = activity.getString(
                R.string.clean_message,
                count
            )
            activity.showResultPage(
                message,
                activity.getString(
                    R.string.notice_cleaner
                )
            )

            if (activity.viewModel != null) {
                // The lock is held only while the task is submitted, not while it runs on the
                // single-thread pool.
                NoticeCleaner.lock.let { lock ->
                    lock.withLock {
                        ThreadUtils.getSinglePool()
                            .submit(TaskRunnable(1))
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures are ignored; the button is re-enabled below either way
        }

        EventLogger.logBreak(for__2.new__4(byteArrayOf(), byteArrayOf()))

        (activity.titleBinding.rootView as AppCompatButton).isEnabled = true

        // This is reached after success or a caught failure, so a later run can start.
        activity.isDataLoaded = false
    }
}
