package app.home.ui

import app.analytics.EventLogger
import android.view.View
import app.norroria.cleaner.ui.appcleaner.AppCleanerActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import app.norroria.cleaner.ui.rallatra.ChargeHistoryActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.views.ActivityTransitions

internal class ToolkitChargeAppCleanerListener(
    private val fragment: ToolkitFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                EventLogger.recordSuper(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(ChargeHistoryActivity::class.java)
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // the else branch.
                ActivityTransitions.forward(fragment.requireActivity())
            }

            else -> {
                EventLogger.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(AppCleanerActivity::class.java)
                // Here a detached fragment simply skips the transition instead of crashing.
                fragment.activity?.let { ActivityTransitions.forward(it) }
            }
        }

    }
}
