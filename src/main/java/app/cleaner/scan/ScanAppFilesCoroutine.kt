/*
 * Scans each given storage path for junk and appends what it finds to the shared results list. How
 * a path is scanned depends on whether external access to it has been granted.
 */
package app.cleaner.scan

import android.content.Context
import app.analytics.AuthorityUtils
import app.model.JunkGroup
import java.util.ArrayList

class ScanAppFilesCoroutine(
    private val context: Context,
    private val scanner: JunkScanner,
    private val results: ArrayList<JunkGroup>,
    private val paths: Array<String>,
) {
    fun scanAppFiles() {
        for (x in paths) {
            val cookieJar = context
            // A granted path is resolved through the repository and scanned as a node; any other
            // path is scanned directly by its string.
            if (AuthorityUtils.isExternalPathGranted(cookieJar, x)) {
                val collector = scanner.repository
                val payload = collector.resolve(cookieJar, x)
                scanner.scanNode(payload, x, results)
            } else {
                scanner.scanPath(x, results)
            }
        }
    }
}
