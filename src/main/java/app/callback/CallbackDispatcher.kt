/*
 * On a tap in the messenger junk detail list, a day header flips its ready flag, and the new state
 * and section are posted on BusUtils so the header's arrow can follow. Taps on other rows do
 * nothing.
 */
package app.callback

import android.view.View
import app.event.ExpandArrowChange
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity
import com.blankj.utilcode.util.BusUtils
import com.google.gson.internal.for__2
import com.yanzhenjie.recyclerview.OnItemClickListener

/** Messenger detail list: a tap on a day header flips its arrow. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(view: View, adapterPosition: Int) {
        val activity = target as WhatsAppJunkDetailActivity
        if (activity.adapter.isGroupItem(adapterPosition)) {
            // The group index is used as an index into junkGroups, so the adapter's groups and
            // that list must stay in the same order.
            val section = activity.adapter.getGroupIndex(adapterPosition)
            val group = activity.junkGroups[section]
            group.ready = !group.ready
            // The post is keyed by the text from new__4; subscribers get the new flag and the
            // section.
            BusUtils.post(for__2.new__4(byteArrayOf(), byteArrayOf()), ExpandArrowChange(group.ready, section))
        }
    }
}
