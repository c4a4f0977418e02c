package app.paging

import android.content.Context
import androidx.lifecycle.synchronized__2
import androidx.lifecycle.throws__2
import app.analytics.DocumentFileResolver
import app.media.ApkJunkCollector
import app.media.AdJunksLoader
import app.media.PhoneCacheJunkCollector
import app.media.UninstallJunkCoroutine
import app.model.ItemGroup
import app.model.JunkGroup
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MireRiaScanViewModel : synchronized__2() {
    var summary: JunkGroup? = null

    var junkGroups = CopyOnWriteArrayList<ItemGroup>()
    private val summaryData: throws__2<JunkGroup> = throws__2()
    val summaryView: throws__2<JunkGroup> = summaryData

    init {
        // Instance created and discarded
        throws__2<Any>()
    }

    private val statusData: throws__2<String> = throws__2()
    val statusView: throws__2<String> = statusData
    var clearOnStart: Boolean = true
    val cacheScanner = DocumentFileResolver()

    fun startScanJunk(
        context: Context,
        coroutineScope: CoroutineScope?,
        clearOnStart: Boolean,
        fetchAppIcon: Boolean
    ) {
        this.clearOnStart = clearOnStart
        coroutineScope?.launch {
            statusData.break__3(context.getString(R.string.junk_scan_phone))
            //获取手机缓存
            val phoneCacheGroup =
                withContext(Dispatchers.IO) { PhoneCacheJunkCollector(context) }
            withContext(Dispatchers.IO) {
                notifySingleCacheScanDone(this@MireRiaScanViewModel, context, phoneCacheGroup)
            }
            summaryData.break__3(phoneCacheGroup)

            //获取卸载的App
            statusData.break__3(context.getString(R.string.junk_scan_uninstalled_app))
            val uninstalledAppJunkGroup =
                withContext(Dispatchers.IO) { UninstallJunkCoroutine(context) }
            withContext(Dispatchers.IO) {
                notifySingleUninstallScanDone(
                    this@MireRiaScanViewModel,
                    context,
                    uninstalledAppJunkGroup
                )
            }
            summaryData.break__3(uninstalledAppJunkGroup)

            //获取Apk文件
            statusData.break__3(context.getString(R.string.junk_scan_apk_files))
            summary = withContext(Dispatchers.IO) {
                ApkJunkCollector(context, fetchAppIcon)
            }
            summaryData.break__3(summary!!)

            //获取广告文件
            statusData.break__3(context.getString(R.string.junk_scan_ad))
            val adInfosGroup = withContext(Dispatchers.IO) { AdJunksLoader(context) }
            summaryData.break__3(adInfosGroup)
        }
    }

}
