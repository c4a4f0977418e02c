/*
 * Handles the result of a feature check in the way picked by the constructor's mode. Mode 1 marks
 * the feature enabled in AppContext. Mode 2 queues a background task unless ModelManager is
 * shielded. Any other mode collects stored error reports and uploads them. The class also supplies
 * the app's minSdkVersion and formats numeric strings as percentages.
 */
package scanresult

import android.content.Context
import com.facebook.appevents.do__2
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.c_2
import com.facebook.internal.public__2
import com.google.android.gms.internal.ads.j0_2
import com.google.gson.internal.for__2
import comparators.ReportComparator
import app.fensatix.FensaTix
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import org.json.JSONArray
import reports.ErrorReport
import sdk.AppContext
import sdk.FeatureGate
import sdk.ReportCallback
import sdkinfo.SdkInfoComponent

internal class CrashReportTask(private val mode: Int) : FeatureManager.Callback, SdkInfoComponent.SdkInfoProvider {

    companion object {
        @JvmStatic
        fun formatPercent(s: String): String {
            val value = s.toDouble()
            val df = DecimalFormat(for__2.new__4(byteArrayOf(), byteArrayOf()))
            return df.format(value).toString() + "%"
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            1 -> {
                if (enabled) {
                    AppContext.isFeatureEnabled = true
                }
            }
            2 -> {
                if (enabled && !FensaTix.isShielded(ModelManager::class.java)) {
                    // If building the task fails, the failure is reported to FensaTix against
                    // ModelManager. Failures thrown by the executor itself are ignored.
                    try {
                        val task = do__2(3)
                        try {
                            AppContext.executor.execute(task)
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        FensaTix.reportCrash(ModelManager::class.java, e)
                    }
                }
            }
            else -> {
                // upload error reports
                if (enabled && FeatureGate.isEnabled() && !c_2.default__3()) {
                    val reportDir = j0_2.public__3()
                    // A missing directory gives an empty array, and the upload below still runs
                    // with an empty JSON array.
                    val reportFiles: Array<File> = if (reportDir == null) emptyArray() else reportDir.listFiles(public__2(2))
                    val reports = ArrayList<ErrorReport>()
                    for (file in reportFiles) {
                        val report = ErrorReport(file)
                        // Reports that lack a name or content are dropped before sorting.
                        if (report.name != null && report.content != null) {
                            reports.add(report)
                        }
                    }
                    val comparator = ReportComparator(2)
                    // Sorting is skipped for 0 or 1 reports, where the order cannot change.
                    if (reports.size > 1) {
                        Collections.sort(reports, comparator)
                    }
                    val json = JSONArray()
                    var i = 0
                    // At most 1000 reports go into the JSON array. For example, with 1200 valid
                    // reports only the first 1000 after sorting are sent, while ReportCallback
                    // still receives the full list.
                    while (i < reports.size && i < 1000) {
                        json.put(reports[i])
                        i++
                    }
                    j0_2.implements__3("error_reports", json, ReportCallback(reports, 2))
                }
            }
        }
    }

    override fun minSdkVersion(context: Context): String {
        val appInfo = context.applicationInfo
        // Returns an empty string when applicationInfo is null.
        return appInfo?.minSdkVersion?.toString() ?: ""
    }
}
