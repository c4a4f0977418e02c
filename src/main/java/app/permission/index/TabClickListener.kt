/*
 * Handles a tap on one of three tabs. It logs an event whose second value depends on the tab
 * index, moves the view pager to that page, and leaves only the tapped tab selected.
 */
package app.permission.index

import android.view.View
import app.analytics.EventLogger
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import app.norroria.cleaner.ui.widget.HomeTabItem

internal class TabClickListener(
    private val index: Int,
    private val permActivity: PerMgrActivity,
    private val tab: HomeTabItem,
    private val tabs: Array<HomeTabItem>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sa = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        // Indexes 0 and 1 have their own values, and any other index, 2 included, uses the else
        // value.
        val sb = when (index) {
            0 -> {
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
            }
            1 -> {
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
            }
            else -> {
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
            }
        }
        EventLogger.recordFinal(sa, sb)

        permActivity.binding.viewPager.currentItem = index
        tab.tabSelected = true

        // The bound is fixed at 3, so tabs needs at least three items, and the tapped index keeps
        // the selection set just above.
        for (i in 0 until 3) {
            if (i != index) {
                tabs[i].tabSelected = false
            }
        }
    }
}
