/*
 * Runs the whole junk scan on the IO dispatcher, so onProgress is called from a background thread.
 */
package app.cleaner.scan

import android.content.Context
import app.model.JunkGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startScanJunk(onProgress: Function2<Int, ArrayList<JunkGroup>?, Unit>, context: Context, scanner: JunkScanner, path: String) {
    withContext(Dispatchers.IO) {
        scanJunkStep(onProgress, context, scanner, path)
    }
}
