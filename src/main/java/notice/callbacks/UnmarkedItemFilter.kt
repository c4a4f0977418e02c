/*
 * Predicate that is true only for items whose enabled flag is false.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity

object UnmarkedItemFilter : (MonitorNoticeAppActivity.AppItem) -> Boolean {
    override fun invoke(item: MonitorNoticeAppActivity.AppItem): Boolean {
        return item.enabled == false
    }
}
