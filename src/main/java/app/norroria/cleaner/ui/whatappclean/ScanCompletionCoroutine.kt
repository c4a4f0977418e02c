/*
 * Completes the results screen once scanning ends. It sets the progress to 100 and waits 500 ms,
 * so the full bar stays visible before it is replaced. It then saves the completion time both in
 * AppListHelper and in KeyValueStore.mmkv, hides the scanning view, shows the results screen, and
 * fills the size labels and the access prompt. Last, it attaches an adapter over the sorted
 * categories. Being a suspend function, it has to be called from a coroutine.
 */
package app.norroria.cleaner.ui.whatappclean

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import kotlinx.coroutines.delay
import app.adapter.CategoryComparator
import app.adapter.JunkSelectionHandler
import app.adapter.WhatsAppCleanAdapter
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import app.media.FileScanner
import ads.dialog.ClickDispatcher
import com.google.gson.internal.for__2
import app.storage.KeyValueStore

suspend fun WhatsAppCleanActivity.scanCompletion() {
        binding.scanningView.setProgress(100)
        delay(500L)

        val now = System.currentTimeMillis()
        AppListHelper.lastNoticeTime = now
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        val cache = KeyValueStore.mmkv
        // mmkv is nullable. When it is null, nothing is persisted and the time is kept only in
        // AppListHelper.lastNoticeTime.
        cache?.encode(key, now)

        binding.scanningView.stopScan()
        binding.scanningView.visibility = View.GONE
        (binding.screen.root as ConstraintLayout).visibility = View.VISIBLE

        // The code expects splitSize to return at least two parts: element 0 goes into thirdView
        // and element 1 into fourthView. With fewer parts, the indexing throws.
        val timeParts = SizeFormatter.splitSize(2, totalSize)
        (binding.screen.thirdView as TextView).text = timeParts[0]
        (binding.screen.fourthView as TextView).text = timeParts[1]

        // Offer the access request only while access is missing
        if (!AuthorityUtils.hasPersistedTreeUri(this)) {
            (binding.screen.secondView as TextView).visibility = View.VISIBLE
            (binding.screen.secondView as TextView).setOnClickListener(ClickDispatcher(this, 17))
        } else {
            (binding.screen.secondView as TextView).visibility = View.GONE
        }

        (binding.screen.fifthView as RecyclerView).layoutManager = LinearLayoutManager(this@scanCompletion)

        updateButton()

        // The map's values are sorted with CategoryComparator and copied into a new ArrayList. The
        // adapter therefore holds its own ordered list rather than a live view of
        // FileScanner.tasks.
        val sortedCategories = FileScanner.tasks.values
            .sortedWith(CategoryComparator())

        scanAdapter = WhatsAppCleanAdapter(
            this@scanCompletion,
            ArrayList(sortedCategories),
            JunkSelectionHandler(this@scanCompletion)
        )
        (binding.screen.fifthView as RecyclerView).adapter = scanAdapter
    }
