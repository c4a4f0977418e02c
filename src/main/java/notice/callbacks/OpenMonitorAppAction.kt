/*
 * Click handler that starts MonitorNoticeAppActivity; the clicked view itself is not used.
 */
package notice.callbacks

import android.view.View
import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import com.blankj.utilcode.util.ActivityUtils

object OpenMonitorAppAction : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityUtils.startActivity(MonitorNoticeAppActivity::class.java)
    }
}
