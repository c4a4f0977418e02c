/*
 * Application class that sets up process-wide services in a fixed order during onCreate. Key-value
 * storage (MMKV) comes first, because later steps read settings from KeyValueStore. Adjust,
 * logging, the saved language and notification channels follow for every process. Only the main
 * process then adds the locale callbacks, the dynamic shortcut, ads, a background task, notices
 * and MainService. The companion holds the single process observer, the current instance and the
 * AppOpenManager that initAds assigns and GlobalLifecycleObserver reads. Most third-party steps
 * sit in their own catch blocks, so a failure in one does not stop the rest of startup.
 */
package app.norroria.cleaner.base

import android.app.NotificationManager
import app.analytics.BatteryTempReader
import util.NotificationChannels
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import app.norroria.cleaner.R
import app.norroria.cleaner.admobad.openad.AppOpenManager
import app.norroria.cleaner.app.TixfUtil
import app.norroria.cleaner.service.MainService
import app.norroria.cleaner.ui.guide.SplashActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.gson.internal.for__2
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import crypto.AdsInitListener
import app.crypto.ListLogFormatter
import app.crypto.LocaleLifecycleCallbacks
import holder.ContextHolder
import kotlin.jvm.internal.catch__2
import loader.NativeLibLoader
import app.media.NoticeCleaner
import app.storage.KeyValueStore
import tasks.TaskRunnable
import java.util.Locale

class PDApp : Application() {
    var mainProcessFlag: Boolean? = null
    var debugFlag: Boolean? = null
    var scanStarted = false

    /**
     * Test device ids are applied only in debug builds. If initialization or the AppOpenManager
     * constructor throws, appOpenManager is never assigned, and later reads of it throw
     * UninitializedPropertyAccessException.
     */
    fun initAds() {
        // 初始化谷歌广告
        try {
            if (isDebug()) {
                val aa = listOf(for__2.new__4(byteArrayOf(), byteArrayOf()))
                val d = RequestConfiguration.Builder().setTestDeviceIds(aa).build()
                MobileAds.setRequestConfiguration(d)
            }
            MobileAds.initialize(this, AdsInitListener())
            val manager = AppOpenManager(this)
            for__2.new__4(byteArrayOf(), byteArrayOf())
            appOpenManager = manager
        } catch (t: Throwable) {
        }
    }

    /**
     * The first call caches AppUtils.isAppDebug in debugFlag, and later calls reuse it.
     */
    fun isDebug(): Boolean {
        if (debugFlag == null) {
            debugFlag = AppUtils.isAppDebug()
        }
        return debugFlag as Boolean
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // The storage root is the app's private files directory, and null means no custom native
        // library loader is used.
        MMKV.initialize(this, filesDir.absolutePath + "", null, MMKVLogLevel.LevelInfo)
        // 检查失败时使用 NativeLibLoader 重新初始化 MMKV，仍失败则保留日志级别
        val mmkvReady = try {
            KeyValueStore.ensureReady()
            true
        } catch (e: IllegalStateException) {
            try {
                val loader = NativeLibLoader()
                MMKV.initialize(this, filesDir.absolutePath + "", loader, MMKVLogLevel.LevelInfo)
                KeyValueStore.ensureReady()
                true
            } catch (t: Throwable) {
                false
            }
        }
        if (mmkvReady) {
            MMKV.setLogLevel(MMKVLogLevel.LevelNone)
        }
        val appToken = for__2.new__4(byteArrayOf(), byteArrayOf())
        // The Adjust environment string depends on whether the build is debuggable.
        val realEnv = if (AppUtils.isAppDebug()) for__2.new__4(
            byteArrayOf(),
            byteArrayOf()
        ) else for__2.new__4(
            byteArrayOf(),
            byteArrayOf()
        )
        val adjustConfig = AdjustConfig(this, appToken, realEnv, true)
        adjustConfig.setSendInBackground(true)
        // 应用密钥需填入实际值
        adjustConfig.setAppSecret(1L, 0L, 0L, 0L, 0L)
        // Verbose Adjust logging is used in debug builds, and SUPRESS is used otherwise.
        adjustConfig.setLogLevel(if (AppUtils.isAppDebug()) LogLevel.VERBOSE else LogLevel.SUPRESS)
        Adjust.onCreate(adjustConfig)
        Utils.init(this)
        try {
            LogUtils.getConfig()
                .setLogSwitch(isDebug()) // 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(isDebug()) // 设置是否输出到控制台开关
                .setGlobalTag(null) // 设置 log 全局标签
                .setLogHeadSwitch(false) // 设置 log 头信息开关
                .setLog2FileSwitch(false) // 打印 log 时是否存到文件的开关
                .setDir("")
                .setFilePrefix("")
                .setFileExtension(for__2.new__4(byteArrayOf(), byteArrayOf()))
                .setBorderSwitch(false) // 输出日志是否带边框开关
                .setSingleTagSwitch(true) // 一条日志仅输出一条
                .setConsoleFilter(LogUtils.V) // log 的控制台过滤器，和 logcat 过滤器同理
                .setFileFilter(LogUtils.V) // log 文件过滤器，和 logcat 过滤器同理
                .setStackDeep(1) // log 栈深度
                .setStackOffset(0) // 设置栈偏移，比如二次封装的话就需要设置
                .setSaveDays(3) // 设置日志可保留天数
                .addFormatter(ListLogFormatter())
                .addFileExtraHead(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
        }
        //读取用户设置语语言，并载入资源。
        val lang = KeyValueStore.getStringValue(for__2.new__4(byteArrayOf(), byteArrayOf()), "")
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // An empty saved value leaves the system language alone. For example, a saved "fr" with a
        // current "en" rebuilds the configuration with Locale("fr"), which is a language with no
        // region.
        if (lang.length > 0) {
            val config = resources.configuration
            if (config.locale.getLanguage() != lang) {
                val dm = resources.displayMetrics
                val locale = Locale(lang)
                config.locale = locale
                resources.updateConfiguration(config, dm)
            }
        }
        // Notification channels exist only from API 26. Three are created at MIN, DEFAULT and HIGH
        // importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val id = for__2.new__4(byteArrayOf(), byteArrayOf())
            NotificationChannels.createNotificationChannel(this, NotificationManager.IMPORTANCE_MIN, id)
            val id3 = for__2.new__4(byteArrayOf(), byteArrayOf())
            NotificationChannels.createNotificationChannel(this, NotificationManager.IMPORTANCE_DEFAULT, id3)
            val id4 = for__2.new__4(byteArrayOf(), byteArrayOf())
            NotificationChannels.createNotificationChannel(this, NotificationManager.IMPORTANCE_HIGH, id4)
        }
        // The main-process check is cached in mainProcessFlag, like debugFlag. Everything inside
        // the following if runs only in the main process.
        if (mainProcessFlag == null) {
            mainProcessFlag = ProcessUtils.isMainProcess()
        }
        if (mainProcessFlag as Boolean) {
            try {
                TixfUtil.init(this, 23081101, MMKV.defaultMMKV(1, for__2.new__4(byteArrayOf(), byteArrayOf())))
            } catch (t: Throwable) {
            }
            val mLocaleCallbacks = LocaleLifecycleCallbacks()
            for__2.new__4(byteArrayOf(), byteArrayOf())
            registerActivityLifecycleCallbacks(mLocaleCallbacks)
            try {
                // ShortcutManager exists only from API 25. The shortcut opens SplashActivity with
                // its own action and two extras.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.action = for__2.new__4(byteArrayOf(), byteArrayOf())
                    intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
                    intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
                    val info = ShortcutInfo.Builder(this, for__2.new__4(byteArrayOf(), byteArrayOf()))
                        .setShortLabel(getString(R.string.module_clean))
                        .setIntent(intent)
                        .setIcon(Icon.createWithResource(this, R.drawable.f_ic))
                        .build()
                    // setDynamicShortcuts replaces the app's whole dynamic list, so this one
                    // shortcut is the only one left.
                    getSystemService(ShortcutManager::class.java).setDynamicShortcuts(listOf(info))
                }
            } catch (t: Throwable) {
            }
            // initAds runs only here, so appOpenManager is assigned only in the main process and
            // stays uninitialized in any other.
            initAds()
            ThreadUtils.getCachedPool().submit(TaskRunnable(2))
            NoticeCleaner.initActiveNotices(this)
            try {
                ServiceUtils.startService(MainService::class.java)
            } catch (t: Throwable) {
            }
        }
        // The battery listener and the steps after it run in every process.
        try {
            BatteryTempReader.startListening()
        } catch (t: Throwable) {
        }
        // ContextHolder is filled at the end of onCreate, after all the steps above.
        ContextHolder.application = this
        ContextHolder.context = applicationContext
        catch__2.urlDecodingEnabled = false
        "FileLogger".isBlank()
        catch__2.urlDecodingPaused = false
    }

    companion object {
        /**
         * The observer is created when the companion is initialized, and its constructor registers
         * it with ProcessLifecycleOwner. There is one per class load.
         */
        val lifecycleObserver = GlobalLifecycleObserver()
        var instance: PDApp? = null
        /**
         * Only initAds writes this, and GlobalLifecycleObserver reads it when no app-open ad is
         * ready.
         */
        lateinit var appOpenManager: AppOpenManager
    }
}
