/*
 * Runs a junk scan as four stages in a fixed order: phone cache, leftovers of uninstalled apps,
 * APK files, then ad files. Each stage sets the status text, collects its data on the IO
 * dispatcher, and then posts its result group to the summary LiveData, so an observer sees one
 * emission per stage. The cache stage also fills junkGroups and adds their sizes to its group
 * through notifySingleCacheScanDone.
 */
package app.paging

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.DocumentFileResolver
import app.media.ApkJunkCollector
import app.media.AdJunksLoader
import app.media.PhoneCacheJunkCollector
import app.media.uninstallJunk
import app.model.ItemGroup
import app.model.JunkGroup
import app.norroria.cleaner.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MireRiaScanViewModel : ViewModel() {
    var summary: JunkGroup? = null

    /**
     * notifySingleCacheScanDone swaps in a new filtered list, so readers should re-read this field
     * rather than keep an old reference.
     */
    var junkGroups = CopyOnWriteArrayList<ItemGroup>()
    private val summaryData: MutableLiveData<JunkGroup> = MutableLiveData()
    val summaryView: MutableLiveData<JunkGroup> = summaryData

    init {
        // Instance created and discarded
        MutableLiveData<Any>()
    }

    private val statusData: MutableLiveData<String> = MutableLiveData()
    val statusView: MutableLiveData<String> = statusData
    /**
     * Each startScanJunk call overwrites this, and the cache stage reads it while resolving each
     * path's size.
     */
    var clearOnStart: Boolean = true
    val cacheScanner = DocumentFileResolver()

    fun startScanJunk(
        context: Context,
        coroutineScope: CoroutineScope?,
        clearOnStart: Boolean,
        fetchAppIcon: Boolean
    ) {
        this.clearOnStart = clearOnStart
        // With a null scope nothing is scanned, though clearOnStart is still stored; setValue must
        // run on the main thread, so the scope has to dispatch there.
        coroutineScope?.launch {
            statusData.setValue(context.getString(R.string.junk_scan_phone))
            //获取手机缓存
            val phoneCacheGroup =
                withContext(Dispatchers.IO) { PhoneCacheJunkCollector(context).getPhoneCacheJunk() }
            withContext(Dispatchers.IO) {
                notifySingleCacheScanDone(this@MireRiaScanViewModel, context, phoneCacheGroup)
            }
            // This group is posted only after notifySingleCacheScanDone has added the app groups
            // and their sizes to it.
            summaryData.setValue(phoneCacheGroup)

            //获取卸载的App
            statusData.setValue(context.getString(R.string.junk_scan_uninstalled_app))
            val uninstalledAppJunkGroup =
                withContext(Dispatchers.IO) { context.uninstallJunk() }
            withContext(Dispatchers.IO) {
                NotifySingleUninstallScanDone(
                    this@MireRiaScanViewModel,
                    context,
                    uninstalledAppJunkGroup
                ).invoke()
            }
            summaryData.setValue(uninstalledAppJunkGroup)

            //获取Apk文件
            statusData.setValue(context.getString(R.string.junk_scan_apk_files))
            summary = withContext(Dispatchers.IO) {
                ApkJunkCollector(context, fetchAppIcon).getApkJunks()
            }
            summaryData.setValue(summary!!)

            //获取广告文件
            statusData.setValue(context.getString(R.string.junk_scan_ad))
            val adInfosGroup = withContext(Dispatchers.IO) { AdJunksLoader(context).load() }
            summaryData.setValue(adInfosGroup)
        }
    }

}
