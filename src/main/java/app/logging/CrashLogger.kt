package app.logging

import android.util.Log

/** Records errors that callers catch and go on from, and logs tagged messages. */
object CrashLogger {

    @JvmStatic
    fun logException(t: Throwable) {
        Log.e("CrashLogger", t.message, t)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
