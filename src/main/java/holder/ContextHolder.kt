package holder

import android.app.Application
import android.content.Context

/** The application and its context, set once at start. */
object ContextHolder {
    lateinit var application: Application
    lateinit var context: Context
}
