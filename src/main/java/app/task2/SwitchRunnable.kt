/*
 * Dispatches on kind to one of several captured jobs, casting the three fields to the types that
 * branch expects. Kind 1 forwards a scan category either to the activity's scanCompletion in its
 * coroutine scope or to a progress runnable on the UI thread. Kind 2 sends an install event once
 * for each application id and stores the send time in shared preferences. Other kinds complete a
 * login request and repeat the callback with the error if the first call throws FacebookException.
 */
package app.task2

import app.adapter.ScanProgressRunnable
import android.content.Context
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.norroria.cleaner.ui.whatappclean.scanCompletion
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import com.facebook.FacebookException
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.analytics.EventLogger
import app.media.JunkCategory
import kotlinx.coroutines.launch

class SwitchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    // kind selects which of the captured tasks runs
    override fun run() {
        when (kind) {
            0 -> {
                val task = first as SupportSQLiteDatabase
                val query = second as SupportSQLiteQuery
                val queryInterceptorProgram = third as SupportSQLiteProgram
                query.sql
                throw NullPointerException()
            }
            1 -> {
                val category = first as JunkCategory
                val activity = second as WhatsAppCleanActivity
                val otherCategory = third as JunkCategory?
                @Suppress("UNUSED_VARIABLE")
                val PERMISSION_REQUEST_CODE = WhatsAppCleanActivity.REQUEST_CODE_PERMISSION

                // A category kind of 999 leads to scanCompletion; any other value posts a progress
                // runnable with both categories.
                if (category.kind == 999) {
                    val scope = activity.scope
                    // With no scope, the 999 case does nothing.
                    if (scope != null) {
                        scope.launch { activity.scanCompletion() }
                    }
                } else {
                    activity.runOnUiThread(ScanProgressRunnable(activity, category, otherCategory, 0))
                }
            }
            2 -> {
                val context = first as Context
                val prefsName = second as String
                val applicationId = third as String
                // If EventLogger is already flagged as crashing, the whole job is skipped.
                if (CrashShieldHandler.isObjectCrashing(EventLogger::class.java)) {
                    return
                }
                try {
                    val sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    // A value of 0, the default when the key is absent, means no ping has been
                    // stored for this application id.
                    val lastPingTime = sharedPreferences.getLong("pingForOnDevice$applicationId", 0)
                    if (lastPingTime == 0L) {
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendInstallEvent(applicationId)
                            } catch (t: Throwable) {
                                CrashShieldHandler.handleThrowable(t, RemoteServiceWrapper::class.java)
                            }
                        }
                        // The time is stored even when the send was skipped or its throwable was
                        // handled, so later runs for the same id never try again.
                        val editor = sharedPreferences.edit()
                        editor.putLong("pingForOnDevice$applicationId", System.currentTimeMillis())
                        editor.apply()
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, EventLogger::class.java)
                }
            }
            else -> {
                val handler = first as CustomTabLoginMethodHandler
                val request = second as LoginClient.Request
                val bundle = third as Bundle
                try {
                    // Only FacebookException turns into the second onComplete call with a null
                    // bundle; other exceptions propagate out of run.
                    handler.onComplete(request, bundle, null)
                } catch (exception: FacebookException) {
                    handler.onComplete(request, null, exception)
                }
            }
        }
    }
}
