/*
 * Runs once per progress step of a scan. It always moves the scanning view's progress, then sets a
 * scan-type label for the fixed steps 20, 35, 50, 65 and 80. At 100 it replaces the scanning view
 * with the results panel, shows the total size, and wires up the list adapter and buttons. Any
 * other value returns without touching the label.
 */
package app.cleaner.scan

import app.analytics.AuthorityUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import app.norroria.cleaner.ui.widget.ScanningView
import com.blankj.utilcode.util.ActivityUtils
import app.layout.binding.AppScanBinding
import app.layout.binding.ScanResultPanelBinding
import app.model.JunkGroup

/**
 * Updates the scan progress UI; at 100 it shows the scan results.
 */
class ScanProgressRunnable(
    @JvmField val activity: AppScanActivity,
    @JvmField val progress: Int,
    @JvmField val items: ArrayList<JunkGroup>?
) : Runnable {

    override fun run() {
        // Does nothing if the activity is no longer alive, since the runnable can run after the
        // screen has gone away.
        if (ActivityUtils.isActivityAlive(activity)) {
            val b: AppScanBinding = activity.binding
            val sv = b.adSize as ScanningView
            sv.setProgress(progress)

            val typeText = when (progress) {
                20 -> activity.getString(R.string.scan_type_apk)
                35 -> activity.getString(R.string.scan_type_glide)
                50 -> activity.getString(R.string.scan_type_wx_cache)
                65 -> activity.getString(R.string.scan_type_imo)
                80 -> activity.getString(R.string.scan_type_trash)
                100 -> {
                    // The list must be non-null at step 100; a null list throws here.
                    val groups = items!!
                    val altInfo = b.placementInfo as ScanResultPanelBinding
                    sv.stopScan()
                    sv.visibility = View.GONE
                    (altInfo.root as ConstraintLayout).visibility = View.VISIBLE
                    // Adds up the group sizes, so groups of 300 and 700 give 1000, which is then
                    // split for display.
                    val total = groups.sumOf { it.size }
                    // Formatted size split into value and unit
                    val parts = SizeFormatter.splitSize(1, total)
                    (altInfo.thirdView as TextView).setText(parts[0])
                    (altInfo.fourthView as TextView).setText(parts[1])

                    // Without a persisted tree URI, secondView is shown and clicks on it go to
                    // ClickHandler; otherwise it is hidden.
                    if (!AuthorityUtils.hasPersistedTreeUri(activity)) {
                        (altInfo.secondView as TextView).setVisibility(View.VISIBLE)
                        (altInfo.secondView as TextView).setOnClickListener(
                            ads.dialog.ClickHandler(activity, 3)
                        )
                    } else {
                        (altInfo.secondView as TextView).setVisibility(View.GONE)
                    }

                    (altInfo.fifthView as RecyclerView).setLayoutManager(LinearLayoutManager(activity))
                    activity.prepareList()
                    val adapter = AppScanActivity.AppScanAdapter(
                        activity,
                        groups,
                        JunkGroupHandler(activity),
                        JunkFragmentOpener(activity)
                    )
                    // The adapter is kept on the activity as well as being attached to the
                    // RecyclerView.
                    activity.adapter = adapter
                    (altInfo.fifthView as RecyclerView).setAdapter(adapter)

                    (altInfo.firstView as AppCompatButton).setOnClickListener(
                        ClickRouter(activity, 0)
                    )
                    // Returning here skips setCurScanType below, so the label stays unchanged once
                    // results are shown.
                    return
                }
                else -> return
            }
            sv.setCurScanType(typeText)
        }
    }
}
