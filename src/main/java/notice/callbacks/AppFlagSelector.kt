/*
 * Function object that maps a MonitorNoticeAppActivity.AppItem to its title field.
 */
package notice.callbacks

import app.norroria.cleaner.ui.noticeclean.MonitorNoticeAppActivity

object AppFlagSelector : (MonitorNoticeAppActivity.AppItem) -> String {
    override fun invoke(item: MonitorNoticeAppActivity.AppItem): String = item.title
}
