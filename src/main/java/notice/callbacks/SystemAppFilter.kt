/*
 * Predicate: true when the package name held in an item's description is a system app.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity
import com.blankj.utilcode.util.AppUtils

object SystemAppFilter : (MonitorNoticeAppActivity.AppItem) -> Boolean {
    override fun invoke(item: MonitorNoticeAppActivity.AppItem): Boolean {
        return AppUtils.isAppSystem(item.description)
    }
}
