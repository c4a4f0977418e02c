/*
 * Builds a two-page ViewPager2 of PerAppFragment instances, each created from a string given by
 * new__4, and links the pager to a TabLayout so that tabs and pages stay in step.
 */
package app.permission.index

import androidx.viewpager2.widget.ViewPager2
import app.cleaner.callbacks.CallbackHandler
import app.norroria.cleaner.ui.permgr.PerAllAppsFragment
import app.norroria.cleaner.ui.permgr.PerAppFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal fun PerAllAppsFragment.initPerAllApps() {
    val fragments = arrayOf(
        PerAppFragment.Factory.newInstance(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())),
        PerAppFragment.Factory.newInstance(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
    )

    (binding.thirdView as ViewPager2).run {
        adapter = PerAppPagerAdapter(
            fragments,
            childFragmentManager,
            lifecycle
        )
    }

    // CallbackHandler(this, 3) configures each tab, and attach must follow setting the adapter,
    // because the mediator reads the adapter's item count and fails when there is no adapter.
    TabLayoutMediator(binding.fourthView as TabLayout, binding.thirdView as ViewPager2, CallbackHandler(this, 3)).attach()
}
