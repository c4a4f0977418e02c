package app.home.ui

import analytics.EventTracker
import android.view.View
import app.norroria.cleaner.ui.appmanager.AppMgrActivity
import app.norroria.cleaner.ui.home.ToolkitFragment
import app.norroria.cleaner.ui.rallatra.BatteryInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import common.ViewFinder

internal class ToolkitNavClickListener(
    private val fragment: ToolkitFragment,
    private val nav: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(nav) {
            0 -> {
                EventTracker.recordSuper(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(BatteryInfoActivity::class.java)
                ViewFinder.showInterstitial(fragment.requireActivity())
            }

            else -> {
                EventTracker.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(AppMgrActivity::class.java)
                fragment.activity?.let { ViewFinder.showInterstitial(it) }
            }
        }
    }
}
