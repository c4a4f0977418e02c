/*
 * Boost button listener. On a click it asks the system to kill the background processes of each
 * checked scan result and gathers their titles. It then starts PhoneBoostingActivity with those
 * titles as a String array extra and closes the scan screen.
 */
package listeners

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity
import app.norroria.cleaner.ui.phoneboost.PhoneBoostingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2

/** Boost button: stops the checked apps and opens the boosting screen with their names. */
class ClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // target must be a PhoneBoostScanActivity, or this cast throws ClassCastException.
        val activity = target as PhoneBoostScanActivity
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageNames = ArrayList<String>()
        for (item in activity.scanResults) {
            if (item.enabled) {
                // The item's title is used as the package name. killBackgroundProcesses requires
                // the KILL_BACKGROUND_PROCESSES permission.
                manager.killBackgroundProcesses(item.title)
                packageNames.add(item.title)
            }
        }
        val intent = Intent(activity, PhoneBoostingActivity::class.java)
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), packageNames.toTypedArray())
        ActivityUtils.startActivity(intent)
        // The scan screen finishes after starting the next one, so Back from the boosting screen
        // does not return to it.
        activity.finish()
    }
}
