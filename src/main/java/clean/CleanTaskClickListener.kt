/*
 * Handles clicks for two unrelated screens, chosen by kind. Kind 0 logs the chosen clean task and,
 * for MireRia only, opens that page and closes the activity. Any other kind passes the click to
 * the guide language adapter. data and target must match the kind, since each branch casts them
 * and a mismatch throws ClassCastException.
 */
package clean

import app.analytics.AppListHelper
import app.analytics.EventLogger
import android.view.View
import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity
import app.norroria.cleaner.ui.base.EnumCleanTask
import app.norroria.cleaner.ui.guide.GuideLanguageFragment
import com.google.gson.internal.for__2
import app.locale.LocaleKey

class CleanTaskClickListener(
    val kind: Int, val data: Any, val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as BaseOnCleanDoneActivity
                val info = data as CleanTaskInfo

                // The event is logged before the task check, so every task click is recorded even
                // when no navigation follows.
                EventLogger.logEvent(
                    EventLogger.ACTION_ON_CLEAN_RESULT_NOTICE,
                    2003L,
                    for__2.new__4(byteArrayOf(), byteArrayOf()),
                    info.task.name
                )

                when (info.task) {
                    EnumCleanTask.MireRia -> {
                        AppListHelper.openMireRiaPage(
                            activity
                        )
                        activity.finishSilently()
                    }
                    else -> {}
                }
            }
            else -> {
                val adapter = data as GuideLanguageFragment.GuideLanguageAdapter
                val viewHolder = target as LocaleKey
                adapter.onItemClick(viewHolder)
            }
        }
    }
}
