/*
 * Serves a fixed array of pre-built PerAppFragment pages to a ViewPager2, with the page count
 * taken from the array.
 */
package app.permission.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.norroria.cleaner.ui.permgr.PerAppFragment

internal class PerAppPagerAdapter(
    private val fragments: Array<PerAppFragment>,
    fm: FragmentManager,
    viewLifecycleOwner: Lifecycle
) : FragmentStateAdapter(fm, viewLifecycleOwner) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the stored instance for the position rather than a new fragment, and a position
     * outside the array throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
