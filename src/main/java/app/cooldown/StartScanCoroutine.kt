/*
 * Runs the CPU scan screen's scan flow. It shows the scanning view, loads a list of apps on the IO
 * dispatcher and animates the progress bar to 100. It then either fills the result view with the
 * list and wires its controls, or opens the cool-down screen and finishes the activity when the
 * list is empty. The nested callbacks let the result view restart this flow or launch the
 * cool-down task, both in the activity's scope.
 */
package app.cooldown

import ui.clicks.ItemListAdapter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.norroria.cleaner.ui.cpucooler.CpuCoolDownActivity
import app.norroria.cleaner.ui.cpucooler.CpuScanActivity
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cleaner.scan.CheckedChangeListener
import app.cleaner.scan.ViewClickDispatcher
import app.model.LinkPreview
import scanresult.ConfirmClearAction
import scanresult.RefreshAction
import scanresult.SelectAllAction
import scanresult.SelectionChangedAction
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import app.views.DebouncedClicks

class StartScanCoroutine(
    private val activity: CpuScanActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Views are touched both before and after the IO switch, so the scope that runs this needs a
     * main-thread dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.scanningView.setVisibility(View.VISIBLE)
        activity.binding.scanningView.startScan(-1)

        // withContext suspends here until the list is returned, so the progress animation below
        // starts only after loading has finished.
        val scanItems = withContext(Dispatchers.IO) {
            loadScanResults()
        }

        activity.scanItems = scanItems
        // Step the progress bar up to 100 once loading is done
        var progress = 0
        // 100 steps of 40 ms each take about four seconds, however quickly the list loaded.
        for (i in 0 until 100) {
            progress++
            activity.binding.scanningView.setProgress(progress)
            delay(40)
        }

        // An empty list skips the result screen entirely and goes straight to the cool-down
        // screen.
        if (!activity.scanItems.isEmpty()) {
            activity.binding.scanningView.setVisibility(View.GONE)
            val resultView = activity.binding.resultView
            val items = activity.scanItems
            val footerLabel = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
            // A positive cleanMode is shown as its number. Zero or a negative value falls back to
            // a string resource.
            val title = AppListHelper.cleanMode.takeIf { it > 0 }?.toString() ?: activity.getString(2131755111)
            val doneLabel = activity.getString(2131755604)
            val description = activity.getString(2131755116)
            val scanLabel = activity.getString(2131755301)
            resultView.summaryText = description
            val resultItems = resultView.items
            // Clearing before adding means a rerun of the scan replaces the earlier items instead
            // of appending to them.
            resultItems.clear()
            resultItems.addAll(items)
            with(resultView.binding) {
                valueText.setText(scanLabel)
                rootLayout.setVisibility(View.VISIBLE)
                statusIcon.setImageDrawable(ContextCompat.getDrawable(resultView.context, 2131165608))
                subtitleText.setText(title)
                footerText.setText(footerLabel)
                statusText.setText(doneLabel)
                // The card is visible only while the operation is not allowed.
                cardLayout.setVisibility(if (AuthorityUtils.isOpAllowed(resultView.context)) View.GONE else View.VISIBLE)
                DebouncedClicks.setOnClick(cardLayout, ConfirmClearAction(resultView))
                // One SelectAllAction instance is shared by the footer click and the checkbox
                // listener.
                val selectAll = SelectAllAction(resultView)
                footerLayout.setOnClickListener(ViewClickDispatcher(3, resultView, selectAll))
                enableCheckBox.setOnCheckedChangeListener(CheckedChangeListener(selectAll, 2))
                DebouncedClicks.setOnClick(actionButton, SelectionChangedAction(resultView))
                recyclerList.setLayoutManager(LinearLayoutManager(resultView.context))
                // The adapter gets the same list object the result view holds, so later changes to
                // resultItems reach the list.
                val adapter = ItemListAdapter(resultView.context, resultItems, RefreshAction(resultView))
                resultView.adapter = adapter
                recyclerList.setAdapter(adapter)
                resultView.updateSummary()
            }
            // After usage access is granted, the whole coroutine runs again, and loadScanResults
            // then takes the recent-apps branch.
            activity.binding.resultView.setOnUsageGrant(OnUsageGrantLambda(activity))
            activity.binding.resultView.setOnBoost(OnBoostLambda(activity))
        } else {
            ActivityUtils.startActivity(CpuCoolDownActivity::class.java)
            activity.finish()
        }
    }

    class OnBoostLambda(
        private val activity: CpuScanActivity,
    ) : () -> Unit {

        override fun invoke() {
            activity.scope.launch { CoolDownLaunchTask(activity).run() }
        }
    }

    class OnUsageGrantLambda(
        private val activity: CpuScanActivity,
    ) : () -> Unit {

        override fun invoke() {
            // Launches a fresh StartScanCoroutine for the same activity.
            activity.scope.launch(block = StartScanCoroutine(activity))
        }
    }

    private fun loadScanResults(): ArrayList<LinkPreview> {
        // When the operation is allowed, recent apps are listed. Otherwise the user apps are
        // copied into a new ArrayList.
        val apps = if (AuthorityUtils.isOpAllowed(activity)) {
            AppListHelper.listRecentApps(activity)
        } else {
            ArrayList(AppListHelper.getUserApps(activity))
        }
        return apps
    }
}
