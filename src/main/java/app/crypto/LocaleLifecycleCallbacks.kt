/*
 * Applies a language code saved in KeyValueStore to each activity's resources as the activity is
 * created; every other lifecycle callback does nothing.
 */
package app.crypto

import app.storage.KeyValueStore
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Locale

/**
 * 在每个 Activity 创建时应用已保存的语言设置
 */
class LocaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val language = KeyValueStore.getStringValue(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
            ""
        )
        // The default "" comes back when nothing is saved, and then the activity keeps its current
        // locale.
        if (language.isNotEmpty()) {
            val config = activity.resources.configuration
            val locale = config.locale
            // Resources are updated only when the language differs, so an activity already in the
            // saved language skips the reload.
            if (locale.language != language) {
                val dm = activity.resources.displayMetrics
                // Locale(language) carries only the language, so the country and variant of the
                // old locale are dropped.
                config.locale = Locale(language)
                activity.resources.updateConfiguration(config, dm)
            }
        }
    }
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
