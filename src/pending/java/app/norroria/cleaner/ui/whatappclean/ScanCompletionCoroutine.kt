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
import app.norroria.cleaner.ui.widget.ScanningView
import ads.dialog.ClickDispatcher
import bindings.ScanResultViews
import com.google.gson.internal.for__2
import app.storage.KeyValueStore

suspend fun WhatsAppCleanActivity.scanCompletion() {
        (binding.scanningView as ScanningView).setProgress(100)
        delay(500L)

        val now = System.currentTimeMillis()
        AppListHelper.lastNoticeTime = now
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        val cache = KeyValueStore.mmkv
        cache?.encode(key, now)

        (binding.scanningView as ScanningView).stopScan()
        (binding.scanningView as ScanningView).visibility = View.GONE
        ((binding.screens as ScanResultViews).root as ConstraintLayout).visibility = View.VISIBLE

        val timeParts = SizeFormatter.splitSize(2, elapsedTime)
        ((binding.screens as ScanResultViews).thirdView as TextView).text = timeParts[0]
        ((binding.screens as ScanResultViews).fourthView as TextView).text = timeParts[1]

        // Offer the access request only while access is missing
        if (!AuthorityUtils.hasPersistedTreeUri(this)) {
            ((binding.screens as ScanResultViews).secondView as TextView).visibility = View.VISIBLE
            ((binding.screens as ScanResultViews).secondView as TextView).setOnClickListener(ClickDispatcher(this, 17))
        } else {
            ((binding.screens as ScanResultViews).secondView as TextView).visibility = View.GONE
        }

        ((binding.screens as ScanResultViews).fifthView as RecyclerView).layoutManager = LinearLayoutManager(this@scanCompletion)

        updateButton()

        val sortedCategories = FileScanner.tasks.values
            .sortedWith(CategoryComparator())

        cleanAdapter = WhatsAppCleanAdapter(
            this@scanCompletion,
            ArrayList(sortedCategories),
            JunkSelectionHandler(this@scanCompletion)
        )
        ((binding.screens as ScanResultViews).fifthView as RecyclerView).adapter = cleanAdapter
    }
