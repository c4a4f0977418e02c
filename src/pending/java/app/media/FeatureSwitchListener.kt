package app.media

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import cloudbridge.CloudBridge
import cloudbridge.CloudBridgeCallback
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import com.facebook.internal.c_2
import com.facebook.internal.d_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.for__2
import components.ComponentLoader
import crash.CrashHandler
import app.fensatix.FensaTix
import dao.NoticeEntry
import errors.Throwables
import flags.FlagHolder
import app.instrumentation.InstrumentSubmitCallback
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import app.permission.index.PermissionLists
import analytics.restrict.RestrictiveEventManager
import sdk.AppContext
import sdk.LoginCallbacks
import sdk.SdkSettings
import sdk.UploadBatch
import sdk.UploadTask
import versions.VersionExtractor

class FeatureSwitchListener(val type: Int) : Observer<List<NoticeEntry>>, TabLayoutMediator.TabConfigurationStrategy,
    FeatureManager.Callback, ActivityResultCallback<LoginCallbacks.Result>, ComponentLoader.Processor, VersionExtractor {
    override fun onActivityResult(result: LoginCallbacks.Result) {
        // nothing to handle
    }

    override fun onChanged(entries: List<NoticeEntry>) {
        val notices = NoticeCleaner.notices
        notices.clear()
        if (entries.isNotEmpty()) {
            notices.addAll(entries)
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (type) {
            2 -> {
                if (enabled) {
                    AppContext.switchEnabled = true
                }
            }
            4 -> {
                if (enabled) {
                    if (!FensaTix.isCrashing(RestrictiveEventManager::class.java)) {
                        try {
                            RestrictiveEventManager.enabled = true
                            RestrictiveEventManager.install()
                        } catch (e: Throwable) {
                            FensaTix.handle(RestrictiveEventManager::class.java, e)
                        }
                    }
                }
            }
            5 -> {
                if (enabled) {
                    val tag = CloudBridge.TAG
                    try {
                        val requestCallback =
                            CloudBridgeCallback()
                        val request = GraphRequest(
                            null,
                            "/cloudbridge_settings" +
                                    AppContext.getAppId(),
                            null,
                            HttpMethod.GET,
                            requestCallback
                        )
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag as String,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.new__4()
                    } catch (exception: JSONException) {
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag as String,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            Throwables.describe(exception)
                        )
                    }
                }
            }
            6 -> {
                if (enabled) {
                    if (!FensaTix.isCrashing(FlagHolder::class.java)) {
                        try {
                            FlagHolder.flag.set(true)
                        } catch (e: Throwable) {
                            FensaTix.handle(FlagHolder::class.java, e)
                        }
                    }
                } else {
                    if (!FensaTix.isCrashing(FlagHolder::class.java)) {
                        try {
                            FlagHolder.flag.set(false)
                        } catch (e: Throwable) {
                            FensaTix.handle(FlagHolder::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    synchronized(CrashHandler.lock) {
                        if (SdkSettings.isLoggingEnabled()) {
                            CrashHandler.sendReports()
                        }
                        if (CrashHandler.instance == null) {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.instance = CrashHandler(defaultHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.FensaTix)) {
                        com.google.gson.internal.if__2.goto__3 = true
                        if (SdkSettings.isLoggingEnabled() && !c_2.default__3()) {
                            // uploading crash log files
                            val crashLogDirectory: File? = InstrumentUtility.getInstrumentReportDir()
                            var files: Array<out File?> = if (crashLogDirectory != null) InstrumentUtility.listExceptionAnalysisReportFiles() else arrayOf()
                            val requests: MutableList<GraphRequest> = ArrayList()
                            for (file in files) {
                                val data = InstrumentData.Builder.load(file!!)
                                if (data.isValid) {
                                    val joPostParams = JSONObject()
                                    try {
                                        joPostParams.put("crash_shield", data.toString())
                                    } catch (e: JSONException) {
                                        continue
                                    }
                                    val request: GraphRequest = GraphRequest.newPostRequest(
                                        null,
                                        String.format(
                                            "%s/instruments",
                                            AppContext.getAppId()
                                        ),
                                        joPostParams,
                                        InstrumentSubmitCallback(data)
                                    )
                                    requests.add(request)
                                }

                            }
                            if (requests.isNotEmpty()) {
                                val uploadBatch = UploadBatch(requests)
                                d_2.try__4(uploadBatch)
                                val task: UploadTask = UploadTask(uploadBatch)
                                task.executeOnExecutor(AppContext.getExecutor(), *arrayOfNulls<Void>(0))
                            }
                        }
                        FensaTix.enabled = true
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val permission = PermissionLists.permissions[position]
        val name = permission as String
        val item = name.substringAfter(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
        tab.setText(item)
    }

    override fun process(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        return applicationInfo?.targetSdkVersion?.toString() ?: ""
    }
}
