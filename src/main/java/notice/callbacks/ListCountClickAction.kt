/*
 * Click handler that launches NoticeCleanerInitCoroutine with the adapter's current item count on
 * the activity's coroutine scope.
 */
package notice.callbacks

import android.view.View
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import kotlinx.coroutines.launch

public class ListCountClickAction(val activity: NoticeCleanerActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val adapter = activity.adapter
        val count: Int = adapter.itemCount
        // With zero items or a null scope, the click does nothing.
        if (count > 0) {
            val scope = activity.scope
            if (scope != null) {
                scope.launch { NoticeCleanerInitCoroutine(activity, count).run() }
            }
        }
    }
}
