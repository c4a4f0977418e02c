/*
 * Applies a group checkbox change to every notice in the group, then refreshes the clean button,
 * the select-all state and the whole list.
 */
package app.adapter

import app.media.NoticeGroup
import app.norroria.cleaner.ui.whatappclean.WhatsAppJunkDetailActivity

class GroupCheckChangedHandler(
    private val activity: WhatsAppJunkDetailActivity
) : (NoticeGroup, Boolean) -> Unit {

    override fun invoke(group: NoticeGroup, checked: Boolean) {
        // 将组内所有子项选中状态同步
        for (item in group.notices) {
            item.selected = checked
            WhatsAppJunkDetailActivity.setItemSelected(activity, checked, item)
        }
        // Called after the loop so the button and select-all state reflect every child change at
        // once rather than one per item.
        activity.updateCleanButton()
        WhatsAppJunkDetailActivity.updateSelectAllState(activity)
        // 刷新列表
        activity.adapter.notifyDataSetChanged()
    }
}
