/*
 * Leaves the listener guide for the cleaner screen: starts NoticeCleanerActivity, applies the
 * forward transition to the guide activity, finishes it, then posts a bus event.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import app.views.ActivityTransitions

class FinishGuideAndOpenCleanerAction(
    private val activity: NotificationsListenerGuideActivity
) : () -> Unit {
    override fun invoke() {
        ActivityUtils.startActivity(NoticeCleanerActivity::class.java)
        ActivityTransitions.forward(activity)
        // Finishing after the start keeps the guide off the back stack.
        activity.finish()
        BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()))
    }
}
