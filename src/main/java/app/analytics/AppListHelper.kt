/*
 * Gathers installed-app lists, feature-screen navigation and persisted timestamps into one
 * singleton used by the cleaner screens. App lists come from PackageManager and become LinkPreview
 * entries whose title is the package name and url is the visible label, with cache sizes added
 * only when AuthorityUtils allows it. lastCleanTime is read from KeyValueStore when the object
 * loads and rewritten by setLastCleanTime; isScanExpired compares it with the clock to choose
 * which junk-cleaning screen to open. Other timestamps go straight to the MMKV instance under
 * derived keys.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Process
import android.provider.Settings
import app.storage.KeyValueStore
import app.dialog.ModeSelectDialog
import androidx.appcompat.content.res.AppCompatResources
import app.model.LinkPreview
import androidx.core.app.NotificationManagerCompat
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.batterysaver.BatteryScanActivity
import app.norroria.cleaner.ui.cpucooler.CpuScanActivity
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import app.norroria.cleaner.ui.mireria.JunkCleaningActivity
import app.norroria.cleaner.ui.noticeclean.NoticeCleanerActivity
import app.norroria.cleaner.ui.noticeclean.NotificationsListenerGuideActivity
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity
import app.state.FlaggedItem
import app.views.ActivityTransitions
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.internal.for__2
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object AppListHelper {


    var mode: ModeSelectDialog? = null
    var lastJunkTime: Long = 0
    var cleanMode: Int = 0
    var scanFlag = 0
    /**
     * Loaded once when the object is first touched, so later writes from other processes are not
     * seen until setLastCleanTime updates it here.
     */
    var lastCleanTime =
        KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
    var lastAutoScanTime: Long = 0
    var lastNoticeTime: Long = 0

    init {
        KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // Only this stored value is kept; the other reads in this block leave the fields at their
        // defaults.
        lastAutoScanTime =
            KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Returns opInt only when all four system settings match the preset for that mode, otherwise
     * 4. For example, opInt 2 with values 86, 120000, 1, 1 gives 2, while any single mismatch or
     * an opInt outside 1 to 3 gives 4. Settings.System.getInt without a default throws
     * SettingNotFoundException when a setting is absent, and nothing here catches it.
     */
    fun getSettingsState(opInt: Int, context: Context): Int {

        var resV = 4

        var millsPwd = Settings.System.getInt(
            context.contentResolver,
            for__2.new__4(byteArrayOf(), byteArrayOf())
        )
        var ffPanVal = Settings.System.getInt(
            context.contentResolver,
            for__2.new__4(byteArrayOf(), byteArrayOf())
        )
        var fpV = Settings.System.getInt(
            context.contentResolver,
            for__2.new__4(byteArrayOf(), byteArrayOf())
        )
        var extPanS = Settings.System.getInt(
            context.contentResolver,
            for__2.new__4(byteArrayOf(), byteArrayOf())
        )

        if (opInt == 1) {
            if (millsPwd == 22 && ffPanVal == 30000 && fpV == 0 && extPanS == 0) {
                resV = 1
            }
        } else if (opInt == 2) {
            if (millsPwd == 86 && ffPanVal == 120000 && fpV == 1 && extPanS == 1) {
                resV = 2
            }
        } else if (opInt == 3) {
            if (millsPwd == 9 && ffPanVal == 30000 && fpV == 0 && extPanS == 0) {
                resV = 3
            }
        }

        return resV
    }

    /**
     * Lists packages with their requested permissions, leaving out this app. A package that throws
     * while being checked is skipped silently instead of ending the scan.
     */
    fun getAppsWithPermissions(activity: PerMgrActivity): ArrayList<PackageInfo> {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        var packageManager = activity.packageManager
        var installedPList = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        var arrListV = ArrayList<PackageInfo>()
        for (i in installedPList) {
            try {
                if (i.packageName == activity.packageName) {
                    continue
                }

                // system apps are only listed when they have a launchable activity
                if (AppUtils.isAppSystem(i.packageName)) {
                    var intentV = Intent()
                    intentV.addCategory(for__2.new__4(byteArrayOf(), byteArrayOf()))
                    intentV.action = for__2.new__4(byteArrayOf(), byteArrayOf())
                    intentV.setPackage(i.packageName)
                    // MATCH_UNINSTALLED_PACKAGES also matches activities of packages removed but
                    // with data kept.
                    val aList = packageManager.queryIntentActivities(intentV, PackageManager.MATCH_UNINSTALLED_PACKAGES)
                    if (aList.isEmpty()) continue
                }
                arrListV.add(i)
            } catch (th: Throwable) {
            }
        }
        return arrListV
    }

    /**
     * Keeps only packages without FLAG_SYSTEM, unlike getInstalledApps, which also keeps
     * launchable system apps.
     */
    fun getUserApps(context: Context): java.util.ArrayList<LinkPreview> {
        var packageManager = context.packageManager
        val installedPList = packageManager.getInstalledPackages(0)
        var resList = java.util.ArrayList<LinkPreview>()
        for (i in installedPList) {
            if ((i.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && i.packageName != context.packageName) {
                try {
                    val lPrev = LinkPreview()
                    val appIcon: Drawable? = try {
                        packageManager.getApplicationIcon(i.packageName)
                    } catch (e: Throwable) {
                        // Fallback drawable when the icon cannot be loaded, so every entry gets an
                        // icon.
                        AppCompatResources.getDrawable(context, 2131165476)
                    }
                    lPrev.icon = appIcon


                    lPrev.url = i.applicationInfo.loadLabel(packageManager).toString()
                    lPrev.title = i.packageName

                    // Cache size is filled in only when the op check passes; otherwise the entry
                    // keeps whatever LinkPreview holds by default.
                    if (AuthorityUtils.isOpAllowed(context)) {
                        StorageStatsHelper.getInstance().fetchAppCacheSize(context, lPrev)
                    }


                    resList.add(lPrev)
                } catch (th: Throwable) {
                }
            }
        }
        return resList
    }


    // The user apps used in the last day, from the usage stats (needs usage access)
    fun listRecentApps(context: Context): ArrayList<LinkPreview> {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val used = HashSet<String>()
        // Samples a one-day window, then also filters on lastTimeUsed, because a daily bucket can
        // overlap the window while its last use falls before it.
        for (stats in manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - TimeUnit.DAYS.toMillis(1), now)) {
            if (stats.lastTimeUsed >= now - TimeUnit.DAYS.toMillis(1)) used.add(stats.packageName)
        }
        val resList = ArrayList<LinkPreview>()
        for (app in getUserApps(context)) {
            // title holds the package name, so it is compared with the package names from the
            // usage stats.
            if (app.title in used) resList.add(app)
        }
        return resList
    }

    /**
     * Same entry shape as getUserApps, but system apps are kept when they expose an activity for
     * the queried intent. A package that throws anywhere is dropped and the loop goes on.
     */
    fun getInstalledApps(context: Context): ArrayList<LinkPreview> {
        var packageManager = context.packageManager
        val installedPList = packageManager.getInstalledPackages(0)
        var resList = java.util.ArrayList<LinkPreview>()
        for (i in installedPList) {
            try {
                if (i.packageName != context.packageName) {
                    // system apps are only listed when they have a launchable activity
                    if (AppUtils.isAppSystem(i.packageName)) {
                        var intentV =
                            packageManager.queryIntentActivities(Intent().apply {
                                addCategory(
                                    for__2.new__4(byteArrayOf(), byteArrayOf())
                                )
                                action = for__2.new__4(byteArrayOf(), byteArrayOf())
                                setPackage(i.packageName)
                            }, PackageManager.MATCH_UNINSTALLED_PACKAGES)
                        if (intentV.isEmpty()) continue
                    }

                    val lPrev = LinkPreview()
                    val appIcon: Drawable? = try {
                        packageManager.getApplicationIcon(i.packageName)
                    } catch (e: Throwable) {
                        AppCompatResources.getDrawable(context, 2131165476)
                    }
                    lPrev.icon = appIcon


                    lPrev.url = i.applicationInfo.loadLabel(packageManager).toString()
                    lPrev.title = i.packageName
                    if (AuthorityUtils.isOpAllowed(context)) {
                        StorageStatsHelper.getInstance().fetchAppCacheSize(context, lPrev)
                    }

                    resList.add(lPrev)
                }
            } catch (th: Throwable) {
            }
        }
        return resList
    }


    /**
     * Opens the scan screen when the last clean is at least 30 minutes old, otherwise the cleaning
     * screen.
     */
    public fun openMireRiaPage(activity: Context) {
        val clz =
            if (isScanExpired(activity).flag) {
                MireRiaScanActivity::class.java
            } else JunkCleaningActivity::class.java
        ActivityUtils.startActivity(clz)
    }

    public fun openNoticeCleaner(activity: Context) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // Notification cleaning needs this app to be an enabled notification listener; without it
        // the guide screen is shown first.
        val CC = NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.packageName)
        var clz = if (CC) {
            NoticeCleanerActivity::class.java
        } else {
            NotificationsListenerGuideActivity::class.java
        }
        ActivityUtils.startActivity(clz)
        // The transition only runs when a real Activity was passed, since a plain Context has
        // none.
        if (activity is Activity) {
            ActivityTransitions.forward(activity)
        }
    }

    // the feature screens that the page targets open in turn
    private var nextFeature = 0

    /**
     * Each call opens the next screen in turn: counts 0, 1, 2, 3 open the CPU, boost, battery and
     * CPU screens again.
     */
    fun openFeature(activity: Context) {
        val screens = arrayOf(CpuScanActivity::class.java, PhoneBoostScanActivity::class.java, BatteryScanActivity::class.java)
        ActivityUtils.startActivity(screens[nextFeature++ % screens.size])
    }

    fun openSecondaryFeature(activity: Context) {
        openNoticeCleaner(activity)
    }


    /**
     * The JVM name keeps this from clashing with the setter generated for the lastCleanTime
     * property.
     */
    @JvmName("saveLastCleanTime")
    fun setLastCleanTime(time: Long) {
        lastCleanTime = time
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        // When the MMKV instance is null, only the in-memory value changes.
        KeyValueStore.mmkv?.encode(key, time)
    }

    /**
     * Stores the current time under a key made from slot plus a fixed suffix; getStoredTime builds
     * the same key to read it back.
     */
    fun saveTimestamp(slot: String) {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        var key = slot + for__2.new__4(byteArrayOf(), byteArrayOf())
        val now = System.currentTimeMillis()
        KeyValueStore.mmkv?.encode(key, now)
    }

    fun getStoredTime(slot: String): Long {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        var key = slot + for__2.new__4(byteArrayOf(), byteArrayOf())
        // Gives 0 when nothing was stored or the store is unavailable.
        return KeyValueStore.mmkv?.decodeLong(key, 0L) ?: 0L
    }

    /**
     * For example, a clean 10 minutes ago gives a difference under 30 minutes and a false flag. A
     * lastCleanTime of 0 always gives true.
     */
    fun isScanExpired(context: Context): FlaggedItem {
        val DIF = TimeUtils.getNowMills() - lastCleanTime
        return if (DIF < TimeUnit.MINUTES.toMillis(30)) FlaggedItem(false) else FlaggedItem(true)
    }

    fun saveLastTime(time: Long) {
        var slot = for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        KeyValueStore.mmkv?.encode(slot, time)
    }

    /**
     * Returns the installed entry when an app with the archive's package name is installed,
     * otherwise builds one from the archive file. A null path, an unreadable archive or any other
     * failure returns null.
     */
    fun getApkInfo(context: Context, path: String?): LinkPreview? {
        try {
            var packageManager = context.packageManager
            var pkgInfoV = packageManager.getPackageArchiveInfo(path!!, PackageManager.GET_META_DATA)
            var result = LinkPreview()
            result.title = pkgInfoV!!.packageName

            // an installed app with the same package is returned as is
            var found: LinkPreview? = null
            // Builds the full installed list on every call.
            for (i in getInstalledApps(context)) {
                if (i.title == result.title) {
                    found = i
                    break
                }
            }
            if (found != null) return found

            var bitCustom = BitmapFactory.Options()
            bitCustom.inJustDecodeBounds = false

            // the archive's resources are read from its own file
            pkgInfoV.applicationInfo.sourceDir = path
            pkgInfoV.applicationInfo.publicSourceDir = path
            val originIcon: Drawable? = try {
                context.packageManager.getApplicationIcon(pkgInfoV.applicationInfo)
            } catch (e: Throwable) {
                AppCompatResources.getDrawable(context, 2131165476)
            }
            val bitOri: Reference<Drawable> = WeakReference<Drawable>(originIcon)
            for__2.new__4(byteArrayOf(), byteArrayOf())
            result.icon = bitOri.get()
            result.url = pkgInfoV.applicationInfo.loadLabel(context.packageManager).toString()
            return result
        } catch (th: Throwable) {
        }
        return null
    }

    /**
     * The JVM name avoids a clash with the getter generated for the cleanMode property.
     */
    @JvmName("currentCleanMode")
    fun getCleanMode(): Int {
        return cleanMode
    }

    /**
     * Gives one SettingsStore per cache file and process id, creating and registering it on first
     * use.
     */
    fun getInstance(activity: BaseActivity): SettingsStore {
        val fileName = for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        val file = File(activity.cacheDir, fileName)
        for__2.new__4(byteArrayOf(), byteArrayOf())
        val instances = SettingsStore.instances
        // one store per file and process
        var store = instances[file.absoluteFile.toString() + "_" + Process.myPid()]
        if (store == null) {
            store = SettingsStore(file)
            instances[file.absolutePath + "_" + Process.myPid()] = store
        }
        return store
    }

    /**
     * Fills a fresh MemoryInfo from ActivityManager on each call, so the figures reflect the
     * moment of the call.
     */
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        val manager = context.getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf())) as ActivityManager
        return ActivityManager.MemoryInfo().also {
            manager.getMemoryInfo(it)
        }
    }
}
