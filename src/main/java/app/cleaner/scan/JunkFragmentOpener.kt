/*
 * Shows a detail fragment for one junk group: it reveals the container, gives a new
 * AppJunkFragment the toolbar title and the group's sorted item groups, chooses grid mode, totals
 * the selected sizes and adds the fragment to the container.
 */
package app.cleaner.scan

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import android.view.View
import app.model.ItemGroup
import app.model.JunkGroup
import app.norroria.cleaner.ui.appcleaner.AppJunkFragment
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import com.blankj.utilcode.util.FragmentUtils

internal class JunkFragmentOpener(
    private val activity: AppScanActivity
) : (JunkGroup) -> Unit {

    override fun invoke(junkGroup: JunkGroup) {
        (activity.binding.requestInfo as FragmentContainerView).visibility = View.VISIBLE
        val fragment = AppJunkFragment()
        val title = (activity.binding.adTarget as Toolbar).title
        fragment.title = title
        fragment.selectAllItem = junkGroup
        val groups: ArrayList<ItemGroup> = junkGroup.groups
        fragment.junkItems = groups
        groups.sortWith(ItemGroupComparator())
        // An empty group list makes this index throw.
        val first = fragment.junkItems[0]
        val count = first.count
        // Grid mode is used only for codes 101 and 102, the first two extension lists in
        // addFileItem.
        fragment.gridMode = count == 101 || count == 102
        fragment.totalSize = 0L
        for (node in fragment.junkItems) {
            if (node.selected) {
                fragment.totalSize += node.totalLength
            }
        }
        FragmentUtils.add(
            activity.supportFragmentManager,
            fragment,
            (activity.binding.requestInfo as FragmentContainerView).id
        )
    }
}
