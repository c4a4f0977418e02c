/*
 * Sets up the permission manager screen. PerMgrScanCoroutine.scan first runs on the IO dispatcher
 * to refill PermissionIndex. Then three fragments go into the activity's pager, and each of three
 * tab views gets a TabClickListener. Swiping is disabled, leaving the tab listeners to switch
 * pages.
 */
package app.permission.index

import androidx.fragment.app.Fragment
import app.norroria.cleaner.ui.permgr.PerAllAppsFragment
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import app.norroria.cleaner.ui.permgr.PermissionsFragment
import app.norroria.cleaner.ui.permgr.SpecialAccessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PerMgrInitViewCoroutine(private val activity: PerMgrActivity) {

    suspend fun execute() {
        // The scan finishes before any fragment below is created.
        withContext(Dispatchers.IO) { PerMgrScanCoroutine(activity).scan() }

        val fragments = arrayListOf<Fragment>(
            PerAllAppsFragment(),
            PermissionsFragment(),
            SpecialAccessFragment(),
        )
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // recreate fragments.
        activity.binding.viewPager.offscreenPageLimit = fragments.size
        activity.binding.viewPager.isUserInputEnabled = false
        activity.binding.viewPager.adapter = FragmentListAdapter(
            fragments, activity.supportFragmentManager, activity.lifecycle
        )
        activity.binding.viewPager.setCurrentItem(0)

        val tabs = arrayOf(activity.binding.firstTab, activity.binding.secondTab, activity.binding.thirdTab)
        for ((index, view) in tabs.withIndex()) {
            // Each listener gets its page index (0, 1 or 2), the clicked view and the full tab
            // array.
            view.setOnClickListener(TabClickListener(index, activity, view, tabs))
        }
    }
}
