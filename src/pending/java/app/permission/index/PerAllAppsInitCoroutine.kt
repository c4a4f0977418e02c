package app.permission.index

import app.cleaner.callbacks.CallbackHandler
import app.norroria.cleaner.ui.permgr.PerAllAppsFragment
import app.norroria.cleaner.ui.permgr.PerAppFragment
import com.google.android.material.tabs.TabLayoutMediator

internal fun PerAllAppsFragment.initPerAllApps() {
    val fragments = arrayOf(
        PerAppFragment.Factory.newInstance(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())),
        PerAppFragment.Factory.newInstance(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
    )

    binding.thirdView.run {
        adapter = PerAppPagerAdapter(
            fragments,
            childFragmentManager,
            lifecycle
        )
    }

    TabLayoutMediator(binding.fourthView, binding.thirdView, CallbackHandler(this, 3)).attach()
}
