package app.home.ui

import app.analytics.EventLogger
import android.view.View
import app.norroria.cleaner.ui.appmanager.AppMgrActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.views.ActivityTransitions

internal class ToolkitNavClickListener(
    private val fragment: ToolkitFragment,
    private val nav: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // For example, nav 2 falls into else and opens AppMgrActivity.
        when(nav) {
            0 -> {
                EventLogger.recordSuper(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(BatteryInfoActivity::class.java)
                ActivityTransitions.forward(fragment.requireActivity())
            }

            else -> {
                EventLogger.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(AppMgrActivity::class.java)
                // Unlike requireActivity in the 0 branch, a detached fragment skips the transition
                // here instead of throwing.
                fragment.activity?.let { ActivityTransitions.forward(it) }
            }
        }
    }
}
