package app.home.ui

import app.analytics.AppListHelper
import app.analytics.EventLogger
import android.view.View
import app.norroria.cleaner.ui.home.HomeFragment
import com.google.gson.internal.for__2
import app.views.ActivityTransitions
import app.storage.KeyValueStore

internal class HomeRedDotClearAction(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventLogger.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()))
        AppListHelper.openNoticeCleaner(fragment.requireContext())
        ActivityTransitions.forward(fragment.requireActivity())
        // Passing null removes the red dot from the junk item view once the cleaner has been
        // opened.
        fragment.binding.junkItemView.setRedDotView(null)
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // Persist the flag only when the store is available
        KeyValueStore.mmkv?.encode(key, true)
    }

}
