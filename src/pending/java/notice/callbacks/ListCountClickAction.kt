package notice.callbacks

import android.view.View
import androidx.window.layout.if__2
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity

public class ListCountClickAction(val activity: NoticeCleanerActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val adapter = activity.adapter
        val count: Int = adapter.for__4()
        if (count > 0) {
            val scope = activity.scope
            if (scope != null) {
                if__2.i(scope, null, null, AccessTaskHolder(activity, count), 3)
            }
        }
    }
}
