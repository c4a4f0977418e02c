/*
 * After a one-second pause, hides the scanning animation, shows the guide screen and keeps only
 * junk groups with a positive totalSize. The filtered list feeds a new JunkResultAdapter on the
 * guide recycler view, and groups already marked selected are expanded. A link to ClickRouter
 * appears only while no persisted tree URI exists. The action button acts only when totalSize is
 * positive: a coroutine on the activity's scope starts JunkCleaningActivity and records the clean
 * time. It then deletes the selected paths on the IO dispatcher and finishes the activity.
 */
package app.mireria

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.views.DebouncedClicks
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import app.analytics.deleteFiles
import app.cleaner.callbacks.CallbackHandler
import app.cleaner.scan.ClickRouter
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    suspend  fun postView(viewModelScope:MireRiaScanActivity){
        delay(1000)
        val binding = viewModelScope.binding
        binding.scanningView.visibility = View.GONE
        binding.guideScan.root.visibility = View.VISIBLE
        binding.scanningView.stopScan()

        // The list is refilled in place rather than replaced, so the activity's junkItems stays
        // the same object; for example, sizes [0, 512, 0] leave a single group.
        val junkItems = viewModelScope.junkItems
        val filtered = junkItems.filter { it.totalSize > 0 }
        junkItems.clear()
        junkItems.addAll(filtered)

        // The adapter is built after filtering, so its positions match junkItems indices used by
        // the expand loop below.
        viewModelScope.adapter = JunkResultAdapter(viewModelScope, junkItems)
        (binding.guideScan.titleText).text =
            viewModelScope.getString(R.string.app_size, viewModelScope.getString(R.string.permissions))

        // The link stays visible only until tree access is persisted; otherwise it is hidden.
        val hasPermission = AuthorityUtils.hasPersistedTreeUri(viewModelScope)
        if (!hasPermission) {

            binding.guideScan.linkText.visibility = View.VISIBLE
            binding.guideScan.linkText.setOnClickListener(ClickRouter(viewModelScope, 10))


        } else {

            binding.guideScan.linkText.visibility = View.GONE
        }

        binding.guideScan.recyclerView.apply {
            setHasFixedSize(false)
            adapter = null
            setOnItemClickListener(CallbackHandler(viewModelScope, 2))

            val layoutManager = LinearLayoutManager(viewModelScope)
            setLayoutManager(layoutManager)

            adapter = viewModelScope.adapter

            // Expand selected groups
            viewModelScope.adapter?.let { currentAdapter ->
                junkItems.forEachIndexed { index, group ->
                    if (group.selected) {
                        // Expansion runs after the adapter is attached, and index is valid because
                        // the adapter was built from this same junkItems list.
                        currentAdapter.expand(index)
                    }
                }
            }

        }

        binding.scanningView.visibility = View.GONE
        binding.guideScan.recyclerView.visibility = View.VISIBLE

        val nextButton = binding.guideScan.actionButton
        DebouncedClicks.setOnClick(nextButton) {
            // A zero totalSize makes the click do nothing; a null scope also launches nothing
            // because of the safe call.
            if (viewModelScope.totalSize > 0L) {
                viewModelScope.scope?.launch()
                {
                    val intent = Intent(
                        viewModelScope,
                        JunkCleaningActivity::class.java
                    )
                    intent.putExtra(
                        for__2.new__4(byteArrayOf(), byteArrayOf()),
                        viewModelScope.totalSize
                    )
                    intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
                    val enhancedUI = AppListHelper.cleanMode
                    val now = System.currentTimeMillis()
                    // The clean time is stored before the cleaning activity starts and before any
                    // file is deleted.
                    AppListHelper.lastCleanTime = now
// Start cleaning activity
                    ActivityUtils.startActivity(intent)
                    // withContext suspends until all deletions return, so finishActivity below
                    // runs only afterwards; with a null viewModel nothing is deleted, but the
                    // activity still finishes.
                    withContext(Dispatchers.IO) {
                        viewModelScope.viewModel?.let { viewModel ->
                            var awaiting = for__2.new__4(byteArrayOf(), byteArrayOf())
// 1. Delete the selected summary groups
val summary = viewModel.summary
val realpath = viewModel.cacheScanner

// Summary groups are deleted by their name, junk groups by each item's path, and both pass
// cacheScanner as the second argument.
if (summary != null) {
    summary.groups?.let { groups ->
        groups
            .filter { it.selected }
            .forEach { group ->


                viewModelScope.deleteFiles(group.name, realpath)
            }
    }
}
// 2. Delete the items of the selected junk groups
viewModel.junkGroups
.filter { it.selected && it.items.size > 0 }
.forEach { group ->
        group.items.forEach { item ->


        viewModelScope.deleteFiles(item.path, realpath)
    }
}
}
}

// Finish only after the deletion has completed
                    ActivityUtils.finishActivity(viewModelScope)
                }
            }
        }
    }
