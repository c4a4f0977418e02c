/*
 * Builds the app list for an AppCleanerActivity and then sets up its views. On the IO dispatcher,
 * each package from NotificationChannels.appPackages becomes a LinkPreview with the icon, the app
 * name in url and the package name in title. The cache size is added only when
 * AuthorityUtils.isOpAllowed, and each entry goes into activity.items. After withContext returns,
 * the views are changed on the caller's dispatcher, so callers must run on the main thread. Each
 * row click opens WhatsAppCleanActivity or AppScanActivity.
 */
package app.cleaner.scan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AuthorityUtils
import util.NotificationChannels
import app.analytics.StorageStatsHelper
import app.views.ActivityTransitions
import androidx.appcompat.content.res.AppCompatResources
import app.model.LinkPreview
import app.norroria.cleaner.ui.appcleaner.AppCleanerActivity
import app.norroria.cleaner.ui.appcleaner.AppScanActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initView(activity: AppCleanerActivity) {
    // Collect the installed apps off the main thread
    withContext(Dispatchers.IO) {
        val packageNames = NotificationChannels.appPackages
        for (pkgName in packageNames) {
            // A package without app info is skipped, and an exception while building an entry
            // drops only that entry.
            val info = AppUtils.getAppInfo(pkgName) ?: continue
            try {
                val mediaData = LinkPreview()
                // Apps with no icon get a bundled drawable.
                mediaData.icon = info.icon
                    ?: AppCompatResources.getDrawable(activity, 2131165476)
                mediaData.url = info.name
                mediaData.title = info.packageName
                if (AuthorityUtils.isOpAllowed(activity)) {
                    StorageStatsHelper.getInstance().fetchAppCacheSize(activity, mediaData)
                }
                activity.items.add(mediaData)
            } catch (e: Exception) {
            }
        }
    }
    val binding = activity.binding
    binding.list.visibility = View.GONE
    val items = activity.items
    // With no entries, thirdView is shown and no adapter is set.
    if (items.isEmpty()) {
        binding.thirdView.visibility = View.VISIBLE
    } else {
        binding.thirdView.visibility = View.GONE
        val adapter = AppCleanerActivity.CleanerAdapter(activity, items, callback = lambda@{ item ->
            val isWhatsApp = item.title == com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
            if (isWhatsApp) {
                ActivityUtils.startActivity(WhatsAppCleanActivity::class.java)
            } else {
                val intent = Intent(activity, AppScanActivity::class.java)
                // Any other package opens AppScanActivity, with its package name passed as an
                // extra.
                intent.putExtra(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()), item.title)
                ActivityUtils.startActivity(intent)
            }
            // The forward transition follows either start.
            ActivityTransitions.forward(activity)
        })
        activity.adapter = adapter
        (binding.container as RecyclerView).layoutManager = LinearLayoutManager(activity)
        binding.container.adapter = adapter
    }
}
