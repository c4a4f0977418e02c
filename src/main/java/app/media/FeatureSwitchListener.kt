/*
 * Wires several callbacks into one class whose constructor value chooses what the feature-flag
 * callback does. The lifecycle observer copies each emitted notice list into the shared
 * NoticeCleaner.notices, and the tab strategy labels tabs from PermissionLists.permissions.
 * onCompleted switches Facebook SDK parts on or off, and two helpers read a registrar's components
 * and the app's target SDK level.
 */
package app.media

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.for__2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import dao.NoticeEntry
import app.permission.index.PermissionLists

/**
 * type is read only by onCompleted; any value other than 2, 4, 5 or 6 falls through to the
 * crash-reporting branch.
 */
class FeatureSwitchListener(val type: Int) : Observer<List<NoticeEntry>>, TabLayoutMediator.TabConfigurationStrategy,
    FeatureManager.Callback, ActivityResultCallback<CallbackManager.ActivityResultParameters> {
    override fun onActivityResult(result: CallbackManager.ActivityResultParameters) {
        // nothing to handle
    }

    /**
     * Clears before adding, so the shared list holds only the latest emission rather than a
     * running total; an empty emission leaves it empty.
     */
    override fun onChanged(entries: List<NoticeEntry>) {
        val notices = NoticeCleaner.notices
        notices.clear()
        if (entries.isNotEmpty()) {
            notices.addAll(entries)
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (type) {
            // Only sets the bypass flag; a false result leaves whatever value it already had.
            2 -> {
                if (enabled) {
                    FacebookSdk.bypassAppSwitch = true
                }
            }
            4 -> {
                if (enabled) {
                    // Skips the call while the crash shield has flagged RestrictiveDataManager,
                    // and reports any throwable to the shield instead of letting it escape the
                    // callback.
                    if (!CrashShieldHandler.isObjectCrashing(RestrictiveDataManager::class.java)) {
                        try {
                            RestrictiveDataManager.enable()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, RestrictiveDataManager::class.java)
                        }
                    }
                }
            }
            5 -> {
                if (enabled) {
                    // requests the Conversions API settings and keeps them
                    AppEventsCAPIManager.enable()
                }
            }
            6 -> {
                if (enabled) {
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
                        try {
                            CodelessManager.enable()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
                        }
                    }
                } else {
                    // A false result turns codeless off under the same crash-shield guard used for
                    // enabling.
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
                        try {
                            CodelessManager.disable()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
                        }
                    }
                }
            }
            else -> {
                // Nothing happens here when disabled; the analyzer and shield start only if the
                // CrashShield feature is also on.
                if (enabled) {
                    // sends the stored crash reports and installs the SDK's uncaught-exception handler
                    CrashHandler.enable()
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        // sends the stored exception-analysis reports
                        ExceptionAnalyzer.enable()
                        CrashShieldHandler.enable()
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Takes the permission entry at the tab's position, so position must lie within the bounds
        // of that list.
        val permission = PermissionLists.permissions[position]
        val name = permission
        // Keeps the text after the first occurrence of the delimiter; an entry without it gives an
        // empty tab label.
        val item = name.substringAfter(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
        tab.setText(item)
    }

    fun process(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    /**
     * Returns the target SDK level as text, so 34 gives "34", or an empty string when
     * applicationInfo is null.
     */
    fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        return applicationInfo?.targetSdkVersion?.toString() ?: ""
    }
}
