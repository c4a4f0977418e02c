package app.home.ui

import app.analytics.EventLogger
import android.view.View
import app.norroria.cleaner.ui.appwidget.DesktopWidgetActivity
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.home.HomeFragment
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import app.views.ActivityTransitions

internal class HomeWidgetBigFileListener(
    private val fragment: HomeFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0 is special: mode 1 or -1 both fall into else and open BigFileActivity.
        when(mode) {
            0 -> {
                EventLogger.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
                ActivityUtils.startActivity(DesktopWidgetActivity::class.java)
                // activity?.let skips the transition instead of throwing when the fragment is
                // detached.
                fragment.activity?.let { ActivityTransitions.forward(it) }
            }

            else -> {
                ActivityUtils.startActivity(BigFileActivity::class.java)
                fragment.activity?.let { ActivityTransitions.forward(it) }
                EventLogger.recordTry(for__2.new__4(byteArrayOf(), byteArrayOf()),
                    for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
