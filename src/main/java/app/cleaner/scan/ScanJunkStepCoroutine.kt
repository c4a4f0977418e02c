/*
 * Runs one full junk scan and reports staged progress percentages through onProgress. Phone cache
 * junk is collected on the IO dispatcher and then enriched with app junk. Four more groups are
 * added and filled by a per-path file scan. Only the final 100 call carries the results list;
 * every earlier call passes null.
 */
package app.cleaner.scan

import android.content.Context
import app.media.MediaScanner
import app.media.PhoneCacheJunkCollector
import app.media.StoragePaths
import app.model.JunkGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun scanJunkStep(onProgress: Function2<Int, ArrayList<JunkGroup>?, Unit>, context: Context, scanner: JunkScanner, path: String) {
    val results = java.util.ArrayList<JunkGroup>()
    onProgress.invoke(20, null)
    val projection = MediaScanner.PROJECTION
    val payload = withContext(Dispatchers.IO) {
        PhoneCacheJunkCollector(context).getPhoneCacheJunk()
    }
    // collectAppJunk fills the same payload that is added to results on the next line.
    scanner.collectAppJunk(context, path, payload)
    results.add(payload)
    delay(1000)
    onProgress.invoke(35, null)
    val title = context.getString(2131755090)
    // Each group has a title from a string resource, an icon resource and a fixed id from 101 to
    // 104, for ScanAppFilesCoroutine to fill.
    results.add(JunkGroup(title, 2131165647, 101))
    val name = context.getString(2131755121)
    results.add(JunkGroup(name, 2131165652, 102))
    val name2 = context.getString(2131755018)
    results.add(JunkGroup(name2, 2131165643, 103))
    val name3 = context.getString(2131755056)
    results.add(JunkGroup(name3, 2131165645, 104))
    val cookieJar = context
    // The second argument, true, is passed through to getStoragePaths unchanged.
    val variantMap = StoragePaths.getStoragePaths(path, true)
    withContext(Dispatchers.IO) {
        ScanAppFilesCoroutine(cookieJar, scanner, results, variantMap).scanAppFiles()
    }
    // The steps from 50 to 100 are fixed one-second pauses, so a scan lasts at least five seconds
    // whatever it finds.
    delay(1000)
    onProgress.invoke(50, null)
    delay(1000)
    onProgress.invoke(65, null)
    delay(1000)
    onProgress.invoke(80, null)
    delay(1000)
    onProgress.invoke(100, results)
}
