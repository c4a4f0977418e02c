/*
 * Runs a scan of installed apps, shows an animated progress screen and then one of three outcomes.
 * onCreate inflates the layout, resolves each required child view into BatteryScanBinding and
 * ContentBinding, registers chargingReceiver for one action, and calls startScan. startScan loads
 * consumingApps off the main thread and animates progress. It then shows results, shows the
 * permission panel, or moves on to BatteryFreedActivity when the list is empty. Each matching
 * broadcast stores two extras in displayValue and reportValue, forwards them to
 * BatteryReceiver.recordBatteryState, and calls showResults, so results can appear whenever that
 * broadcast arrives, even mid-scan.
 */
package app.norroria.cleaner.ui.batterysaver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.R
import app.norroria.cleaner.receiver.BatteryReceiver
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.widget.ScanResultView
import app.norroria.cleaner.ui.widget.ScanningView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.internal.for__2
import app.views.DebouncedClicks
import app.analytics.AppListHelper
import databinding.BatteryScanBinding
import databinding.ContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.LinkPreview
import app.analytics.AuthorityUtils
import app.views.ViewFinder

class BatteryScanActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView; getToolbar reads it, so calling that earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BatteryScanBinding
    /**
     * Stays 0 until a broadcast arrives, and showResults displays it as text.
     */
    var displayValue = 0
    var reportValue = 0
    /**
     * Starts empty and is replaced wholesale by each startScan, so showResults shows whatever the
     * latest assignment holds.
     */
    var consumingApps = ArrayList<LinkPreview>()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only acts while the activity
     * exists.
     */
    val chargingReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Intents with any other action are ignored and leave the stored values unchanged.
            if (for__2.new__4(byteArrayOf(), byteArrayOf()) == intent.action) {
                // Falls back to 1 when the extra is absent, while displayValue falls back to 0.
                reportValue = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 1)
                displayValue = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0)
                // These extras are read but not kept
                intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 0)
                intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 1)
                intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                // Defaults to -1 when absent.
                val reportExtra = intent.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1)
                // Arguments go in the order display, report, extra, which differs from the order
                // they were read.
                BatteryReceiver.recordBatteryState(displayValue, reportValue, reportExtra)
                // showResults changes views, so it is posted to the UI thread.
                ThreadUtils.runOnUiThread { showResults() }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the resulting view becomes the activity's content root below.
        val view = layoutInflater.inflate(R.layout.activity_battery_scan, null, false)

        // Raised when a required child view is missing from the inflated layout
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + parent.resources.getResourceName(id))

        // Later lookups search inside contentView, not the outer layout.
        val contentView: View = ViewFinder.findChildViewById(R.id.content, view)
            ?: throw missingView(view, R.id.content)
        val actionText = ViewFinder.findChildViewById(R.id.action_text, contentView) as TextView?
            ?: throw missingView(contentView, R.id.action_text)
        // Only checked for presence; the view is neither kept nor passed to ContentBinding.
        ViewFinder.findChildViewById(R.id.permission_layout, contentView) as ConstraintLayout?
            ?: throw missingView(contentView, R.id.permission_layout)
        val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, contentView) as ProgressBar?
            ?: throw missingView(contentView, R.id.progress_bar)
        val progressText = ViewFinder.findChildViewById(R.id.progress_text, contentView) as TextView?
            ?: throw missingView(contentView, R.id.progress_text)
        val hintText = ViewFinder.findChildViewById(R.id.hint_text, contentView) as TextView?
            ?: throw missingView(contentView, R.id.hint_text)
        val summaryText = ViewFinder.findChildViewById(R.id.summary_text, contentView) as TextView?
            ?: throw missingView(contentView, R.id.summary_text)
        val topLayout = ViewFinder.findChildViewById(R.id.top_layout, contentView) as ConstraintLayout?
            ?: throw missingView(contentView, R.id.top_layout)
        val titleText = ViewFinder.findChildViewById(R.id.title_text, contentView) as TextView?
            ?: throw missingView(contentView, R.id.title_text)
        val usageIcon = ViewFinder.findChildViewById(R.id.usage_icon, contentView) as ImageView?
            ?: throw missingView(contentView, R.id.usage_icon)
        val usageText = ViewFinder.findChildViewById(R.id.usage_text, contentView) as TextView?
            ?: throw missingView(contentView, R.id.usage_text)
        // Arguments are positional and must match ContentBinding's parameter order.
        val content = ContentBinding(
            contentView as ConstraintLayout,
            actionText,
            progressBar,
            progressText,
            hintText,
            summaryText,
            topLayout,
            titleText,
            usageIcon,
            usageText
        )
        val resultView = ViewFinder.findChildViewById(R.id.result_view, view) as ScanResultView?
            ?: throw missingView(view, R.id.result_view)
        val scanningView = ViewFinder.findChildViewById(R.id.scanning_view, view) as ScanningView?
            ?: throw missingView(view, R.id.scanning_view)
        val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?
            ?: throw missingView(view, R.id.toolbar)
        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException.
        val root = view as ConstraintLayout
        binding = BatteryScanBinding(root, content, resultView, scanningView, toolbar, 0)

        setContentView(root)
        val intentFilter = IntentFilter()
        intentFilter.addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // Registered before startScan, so a broadcast during the progress animation can already
        // switch to the result view.
        registerReceiver(chargingReceiver, intentFilter)
        startScan()
    }

    fun showResults() {
        binding.content.root.visibility = View.GONE
        // The first text slot takes a fixed string, and displayValue fills the second.
        binding.resultView.bind(
            consumingApps,
            R.drawable.ic_bg_battery_result_54,
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            displayValue.toString(),
            getString(R.string.battery_result_70),
            getString(R.string.stop_resume_apps_116),
            getString(R.string.identify_toxic_battery_actions_34)
        )
        // Granting usage access reruns the whole scan, which checks the permission again.
        binding.resultView.setOnUsageGrant {
            startScan()
        }
        binding.resultView.setOnBoost {
            // If scope is null the tap does nothing.
            scope?.launch {
                ActivityUtils.startActivity(BatteryFreedActivity::class.java)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(chargingReceiver)
    }

    override fun getToolbar(): View? {
        return binding.toolbar
    }

    fun getLoadingView(): View? {
        return null
    }

    /**
     * Only views are touched outside withContext, so the coroutine keeps them on its launching
     * dispatcher.
     */
    fun startScan() {
        scope?.launch {
            binding.content.root.visibility = View.GONE
            binding.scanningView.visibility = View.VISIBLE
            binding.scanningView.startScan(-1)
            consumingApps = withContext(Dispatchers.IO) {
                // With the op allowed, the recent-apps list is used; otherwise it falls back to
                // the user app list, copied into an ArrayList.
                if (AuthorityUtils.isOpAllowed(this@BatteryScanActivity)) {
                    AppListHelper.listRecentApps(this@BatteryScanActivity)
                } else {
                    ArrayList(AppListHelper.getUserApps(this@BatteryScanActivity))
                }
            }
            // Starts only after loading returns. It runs 100 steps of 40 ms, about 4 seconds,
            // setting progress 1 through 100.
            for (i in 0 until 100) {
                binding.scanningView.setProgress(i + 1)
                delay(40)
            }
            // An empty list skips both result and permission screens.
            if (consumingApps.isNotEmpty()) {
                binding.scanningView.visibility = View.GONE
                // Checked again after the animation, so a permission granted during the scan is
                // honoured.
                if (AuthorityUtils.isOpAllowed(this@BatteryScanActivity)) {
                    showResults()
                } else {
                    binding.content.root.visibility = View.VISIBLE
                    // summaryText opens the system usage-access settings, and actionText reruns
                    // the scan to pick up the new state.
                    DebouncedClicks.setOnClick(binding.content.summaryText) {
                        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    }
                    DebouncedClicks.setOnClick(binding.content.actionText) {
                        startScan()
                    }
                }
            } else {
                // With nothing found, the activity goes straight to the freed screen and closes
                // itself.
                ActivityUtils.startActivity(BatteryFreedActivity::class.java)
                finish()
            }
        }
    }

}
