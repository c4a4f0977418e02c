package app.home.ui

import app.analytics.AppListHelper
import analytics.EventTracker
import android.view.View
import app.norroria.cleaner.ui.home.HomeFragment
import com.google.gson.internal.for__2
import common.ViewFinder
import core.AppHelper

internal class HomeRedDotClearAction(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventTracker.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()))
        AppListHelper.openNoticeCleaner(fragment.requireContext())
        ViewFinder.showInterstitial(fragment.requireActivity())
        fragment.binding.junkItemView.setRedDotView(null)
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // Persist the flag only when the store is available
        AppHelper.cache?.break__3(key, true)
    }

}
