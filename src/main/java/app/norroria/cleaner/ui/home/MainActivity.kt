/*
 * Hosts the two-page home screen: it inflates the layout, checks that each needed child view
 * exists, builds the binding and ties the two tab items to a ViewPager2 whose swiping is turned
 * off. onCreate also stores a first-launch timestamp, starts loading a native ad for the exit
 * dialog, shows a one-time overlay from a view stub, acts on the launch intent and registers
 * shared broadcast receivers, which onDestroy unregisters and clears. handleIntentExtras, run
 * again from onNewIntent, turns a string extra into a screen through navigateTo and logs an event,
 * or otherwise asks for the notification permission. onBackPressed shows the exit ad dialog only
 * once its ad has loaded, and finishes the activity otherwise.
 */
package app.norroria.cleaner.ui.home

import adsupport.AdSupport
import app.barcode.ConfigStrings
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.norroria.cleaner.R
import app.norroria.cleaner.receiver.BatteryReceiver
import app.norroria.cleaner.receiver.PackageStatusReceiver
import app.norroria.cleaner.receiver.ScreenReceiver
import app.norroria.cleaner.receiver.TimeReceiver
import app.norroria.cleaner.service.MainService
import app.norroria.cleaner.ui.FlashlightActivity
import app.norroria.cleaner.ui.appcleaner.AppCleanerActivity
import app.norroria.cleaner.ui.appmanager.AppMgrActivity
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.bigfile.BigFileActivity
import app.norroria.cleaner.ui.filevault.VaultActivity
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import app.norroria.cleaner.ui.mgr_permission.MgrPermissionsActivity
import app.norroria.cleaner.ui.rallatra.PowerSavingActivity
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity
import app.norroria.cleaner.ui.widget.HomeTabItem
import app.norroria.cleaner.workmanager.DetectionWorkMgr
import app.appwidget.updateAllAppWidgets
import ui.clicks.ClickDispatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ServiceUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.gson.internal.for__2
import app.logging.CrashLogger
import app.views.ViewFinder
import app.dialog.ConfirmDialog
import app.dialog.ModeSelectDialog
import ads.dialog.NativeAdDialog
import app.layout.binding.HomeBinding
import app.cleaner.scan.ClickRouter
import app.cleaner.scan.ViewClickDispatcher
import nativead.AdEventListener
import app.ads.AdLoadedCallback
import app.ads.NativeAdHolder
import app.home.ui.EmptyClickListener
import app.home.ui.HomePagerAdapter
import androidx.core.app.ActivityCompat
import app.storage.KeyValueStore
import app.analytics.AllFilesAccessAction
import app.analytics.AppListHelper
import app.analytics.AuthorityUtils
import app.analytics.EventLogger
import app.analytics.NoticeManager
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, and only after all five child views were found; touching it
     * before that throws UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var binding: HomeBinding
    /**
     * Set from a boolean intent extra in handleIntentExtras and used once by the scan destination
     * in navigateTo, which clears it after copying it into the scan intent.
     */
    var openedFromIntent = false
    /**
     * Wall-clock milliseconds of the last load attempt in loadNativeAd. Starting at 0 makes the
     * first call always pass the 30-second check, since the current time minus 0 is far above
     * 30,000.
     */
    var lastAdLoadTime = 0L
    /**
     * Replaced by a fresh dialog on every load attempt that passes the 30-second check;
     * onBackPressed reads whichever instance is current.
     */
    var exitDialog: NativeAdDialog? = null

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must run first so the activity is set up before setContentView is called
        // below.
        super.onCreate(savedInstanceState)
        // Inflated with no parent and without attaching, so the root is only placed on screen by
        // setContentView once every lookup below has succeeded.
        val view = layoutInflater.inflate(2131492915, null, false)
        // id of the view looked up last, reported if it is missing
        var missingId = 2131296648
        // The lookups are nested so each one runs only when the previous view was found, and
        // missingId is advanced just before each lookup. For example, if the stub and the first
        // tab are found but the second tab is not, missingId is 2131297096 when control falls
        // through to the throw.
        val stub = ViewFinder.findChildViewById(2131296648, view) as ViewStub?
        if (stub != null) {
            missingId = 2131297089
            val firstTab = ViewFinder.findChildViewById(2131297089, view) as HomeTabItem?
            if (firstTab != null) {
                missingId = 2131297096
                val secondTab = ViewFinder.findChildViewById(2131297096, view) as HomeTabItem?
                if (secondTab != null) {
                    missingId = 2131297115
                    val container = ViewFinder.findChildViewById(2131297115, view) as ConstraintLayout?
                    if (container != null) {
                        missingId = 2131297271
                        val pager = ViewFinder.findChildViewById(2131297271, view) as ViewPager2?
                        if (pager != null) {
                            // Casting the root to ConstraintLayout throws ClassCastException if
                            // the inflated layout has another root type.
                            val root = view as ConstraintLayout
                            binding = HomeBinding(root, stub, firstTab, secondTab, container, pager)
                            setContentView(root)

                            // With swiping off, pages change only through code such as
                            // switchToSecondTab, so the tab highlight cannot drift out of step
                            // with the visible page.
                            binding.pager.isUserInputEnabled = false
                            // Keeps up to two pages on each side of the current one created, so
                            // moving between the two pages does not rebuild them.
                            binding.pager.offscreenPageLimit = 2
                            binding.pager.adapter = HomePagerAdapter(this)
                            binding.pager.currentItem = 0

                            // Each tab gets a listener built with this activity and its own
                            // integer code; what each code does lives in those listener classes.
                            binding.firstTab.setOnClickListener(ClickRouter(this, 9))
                            binding.secondTab.setOnClickListener(
                                ClickDispatcher(
                                    this,
                                    10
                                )
                            )
                            // The red marker is shown from a stored boolean that defaults to true
                            // when the key is absent; if the store itself is null, the elvis turns
                            // the result into false and the marker is hidden.
                            binding.secondTab.setRedNewDisplay(
                                KeyValueStore.mmkv?.decodeBool(for__2.new__4(byteArrayOf(), byteArrayOf()), true) ?: false
                            )
                            // The timestamp is written only while the stored value is still 0, so
                            // the first launch's time is kept on every later launch.
                            if (KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf())) == 0L) {
                                KeyValueStore.putLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                            }
                            // Started here so the exit dialog's ad has time to load before the
                            // user presses back.
                            loadNativeAd()

                            // one-time overlay shown from the view stub
                            if (!KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false)) {
                                // Any failure while inflating or wiring the overlay is swallowed.
                                // Because the flag write is the last statement in the try, a
                                // failure leaves the flag false and the overlay is tried again on
                                // the next onCreate.
                                try {
                                    // ViewStub.inflate replaces the stub in the hierarchy and can
                                    // be called only once per stub, which matches the one-time
                                    // flag check above.
                                    val guideView = binding.stub.inflate()
                                    guideView.visibility = View.VISIBLE
                                    // If a looked-up view is missing, calling setOnClickListener
                                    // on null throws inside the try, and the flag below is then
                                    // not written.
                                    guideView.findViewById<View>(R.id.btn_close).setOnClickListener(
                                        EmptyClickListener()
                                    )
                                    guideView.findViewById<View>(R.id.btn_action).setOnClickListener(
                                        ads.dialog.ClickDispatcher(
                                            guideView,
                                            10
                                        )
                                    )
                                    guideView.findViewById<View>(2131296259).setOnClickListener(
                                        ViewClickDispatcher(
                                            2,
                                            guideView,
                                            this
                                        )
                                    )
                                    // Written only after all three listeners are attached, so the
                                    // overlay counts as shown only when it was fully set up.
                                    KeyValueStore.putBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
                                } catch (ignored: Exception) {
                                }
                            }
                            // The launch intent is handled before the receivers are registered;
                            // navigation here may start another activity while this onCreate is
                            // still finishing.
                            handleIntentExtras()
                            registerReceivers()
                            // Returning here skips the error path below, which is reached only
                            // when a lookup failed.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing ID into its resource name for the message, and it
        // throws Resources.NotFoundException if the ID is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        // The message is a fixed prefix followed by the resource name, so the crash names the
        // first child view that was not found.
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * Each receiver is kept in a shared instance field and created only when that field is null,
     * so repeated calls reuse the same object. Each registration has its own try so one failure
     * does not stop the rest; failures for the time receiver are dropped silently, while battery
     * and screen failures are sent to CrashLogger.
     */
    fun registerReceivers() {
        if (TimeReceiver.instance == null) {
            TimeReceiver.instance = TimeReceiver()
        }
        try {
            // The filter lists three actions; the receiver is called for any broadcast that
            // matches one of them.
            val timeFilter = IntentFilter().apply {
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
            registerReceiver(TimeReceiver.instance, timeFilter)
        } catch (ignored: Exception) {
        }
        if (BatteryReceiver.instance == null) {
            BatteryReceiver.instance = BatteryReceiver()
        }
        try {
            val batteryFilter = IntentFilter().apply {
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
            registerReceiver(BatteryReceiver.instance, batteryFilter)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        // Registration of the package receiver is left to its registrar object rather than done
        // inline like the other three.
        PackageStatusReceiver.registrar.register(this)
        if (ScreenReceiver.instance == null) {
            ScreenReceiver.instance = ScreenReceiver()
        }
        try {
            val screenFilter = IntentFilter().apply {
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
                addAction(for__2.new__4(byteArrayOf(), byteArrayOf()))
            }
            registerReceiver(ScreenReceiver.instance, screenFilter)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        // The widget refresh and the work scheduling each catch Throwable so neither can abort
        // onCreate, which calls this method last.
        try {
            updateAllAppWidgets(this)
        } catch (ignored: Throwable) {
        }
        try {
            DetectionWorkMgr.scheduleDetection(this)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Supplies no toolbar view to the BaseActivity hook for this screen.
     */
    override fun getToolbar(): View? {
        return null
    }

    /**
     * Falls back to finishing when the activity is no longer alive, no dialog exists, or its
     * holder has no loaded ad. Otherwise the dialog is shown, and the isShowing check keeps a
     * repeated back press from showing it twice.
     */
    override fun onBackPressed() {
        val dialog = exitDialog
        if (!ActivityUtils.isActivityAlive(this) || dialog == null || dialog.adHolder?.loaded != true) {
            finish()
            return
        }
        if (!dialog.isShowing) dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1111 is the request code used by both requestPermissions calls in
        // requestNotificationPermission; results for any other code are ignored here.
        if (requestCode != 1111) return
        runCatching {
            // An empty results array, which Android delivers when a request is interrupted, takes
            // the same branch as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only a grant starts MainService; runCatching swallows any exception from the
                // start call.
                ServiceUtils.startService(MainService::class.java)
            } else {
                // A denial stores false under a key through the nullable store; if the store is
                // null nothing is written.
                KeyValueStore.mmkv?.encode(for__2.new__4(byteArrayOf(), byteArrayOf()), false)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The stored time comes from SystemClock.elapsedRealtime, which counts from boot; after a
        // reboot the stored value can be larger than the current clock, making the difference
        // negative and holding the dialog back until uptime passes the stored value plus 24 hours.
        val lastShownAt = KeyValueStore.getLongValue(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // 24 hours is 86,400,000 ms. With a stored 90,000,000 and a current 200,000,000 the gap is
        // 110,000,000, which exceeds the interval, so the dialog is shown if both flags allow it.
        val interval = TimeUnit.HOURS.toMillis(24L)
        if (KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false) &&
            !KeyValueStore.getBooleanValue(for__2.new__4(byteArrayOf(), byteArrayOf()), false) &&
            SystemClock.elapsedRealtime() - lastShownAt > interval
        ) {
            // The previous dialog held in AppListHelper.mode is dismissed and replaced, so at most
            // one mode dialog from this path is on screen.
            AppListHelper.mode?.dismiss()
            val modeDialog = ModeSelectDialog(this)
            AppListHelper.mode = modeDialog
            modeDialog.show()
            // The time is stored right after showing, so the next onRestart must wait another 24
            // hours of uptime.
            KeyValueStore.putLongValue(
                for__2.new__4(byteArrayOf(), byteArrayOf()),
                SystemClock.elapsedRealtime()
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the activity's intent property return this new intent, so
        // handleIntentExtras reads its extras instead of the launch intent's.
        setIntent(intent)
        handleIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each unregister runs in its own runCatching, so an IllegalArgumentException for a
        // receiver that is not registered does not skip the others. The instance field is cleared
        // only when unregister succeeds, because the assignment follows it inside the let.
        runCatching {
            TimeReceiver.instance?.let {
                unregisterReceiver(it)
                TimeReceiver.instance = null
            }
        }
        runCatching {
            BatteryReceiver.instance?.let {
                unregisterReceiver(it)
                BatteryReceiver.instance = null
            }
        }
        runCatching {
            PackageStatusReceiver.instance?.let {
                unregisterReceiver(it)
                PackageStatusReceiver.instance = null
            }
        }
        runCatching {
            ScreenReceiver.instance?.let {
                unregisterReceiver(it)
                ScreenReceiver.instance = null
            }
        }
    }

    // endregion

    // region Permissions

    fun requestNotificationPermission() {
        // Does nothing below Android 13 (API 33), where POST_NOTIFICATIONS is not a runtime
        // permission, or when notifications are already allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || AuthorityUtils.isNotificationGranted(this)) return
        // A stored boolean that defaults to true picks the direct request; a null store gives
        // false and takes the dialog path.
        val askDirectly =
            KeyValueStore.mmkv?.decodeBool(for__2.new__4(byteArrayOf(), byteArrayOf()), true) ?: false
        // Passed to AllFilesAccessAction below for the confirm button; any Throwable from starting
        // the service is dropped.
        val startService: () -> Unit = {
            try {
                ServiceUtils.startService(MainService::class.java)
            } catch (ignored: Throwable) {
            }
        }
        if (askDirectly) {
            // Request code 1111 routes the result to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1111)
        } else {
            val permission = for__2.new__4(byteArrayOf(), byteArrayOf())
            val showRationale =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)
                ) {
                    false
                } else {
                    // shouldShowRequestPermissionRationale returns true only after an earlier
                    // denial that was not made permanent; it returns false both before the first
                    // request and after a permanent denial.
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                }
            if (showRationale) {
                // When a rationale is due, the system prompt is shown again with the same request
                // code 1111.
                ActivityCompat.requestPermissions(this@MainActivity, arrayOf(permission), 1111)
            } else {
                // Otherwise a confirm dialog is shown whose message includes the app name; its
                // confirm action is built from this activity and the startService lambda.
                ConfirmDialog(
                    this,
                    getString(
                        R.string.open_permission_to_menu_manager,
                        getString(R.string.app_name)
                    ),
                    confirmText = getString(R.string.enable_now),
                    cancelText = getString(R.string.finding_threat),
                    onConfirm = AllFilesAccessAction(this, startService)
                ).show()
            }
        }
    }
    // endregion

    // region Navigation

    fun switchToSecondTab() {
        // Because swiping is off, this is the way to reach page 1; the two tab flags are flipped
        // by hand to match, then an event is logged.
        binding.pager.currentItem = 1
        binding.firstTab.tabSelected = false
        binding.secondTab.tabSelected = true
        EventLogger.logConst(EventLogger.instance, for__2.new__4(byteArrayOf(), byteArrayOf()))
    }

    fun navigateTo(destination: String) {
        // Kotlin checks the branches top to bottom and takes the first match, so if two branch
        // keys compare equal the earlier branch wins. Branches that open a feature through
        // AppListHelper or switch tabs return early to skip the shared startActivity at the end,
        // and an unmatched destination starts nothing.
        val target: Class<out Activity> = when (destination) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> FlashlightActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> PowerSavingActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> AppCleanerActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> MgrPermissionsActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                switchToSecondTab()
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> AppMgrActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                // The scan screen is started with its own intent so it can carry an extra. For
                // example, when the activity was opened with the boolean extra set, the first scan
                // navigation adds it and clears openedFromIntent, so a second scan navigation
                // without a new intent carries no extra.
                val scanIntent = Intent(this, MireRiaScanActivity::class.java)
                if (openedFromIntent) {
                    scanIntent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
                    openedFromIntent = false
                }
                ActivityUtils.startActivity(scanIntent)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> AppMgrActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> BigFileActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                AppListHelper.openSecondaryFeature(this)
                return
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> VaultActivity::class.java
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> WhatsAppCleanActivity::class.java
            else -> return
        }
        // Reached only by branches that yield a class; ActivityUtils starts it with no extras.
        ActivityUtils.startActivity(target)
    }

    fun handleIntentExtras() {
        // A missing intent or extra gives an empty label, which takes the notification-permission
        // branch below.
        val customLabel = intent?.getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf())) ?: ""
        openedFromIntent = intent?.getBooleanExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), false) ?: false
        if (customLabel.isNotEmpty()) {
            // Navigation is requested before the event is logged, so a failure while logging
            // cannot keep the screen from opening.
            navigateTo(customLabel)
            // Picks the logging call by label; labels with no branch here are still navigated but
            // log nothing.
            when (customLabel) {
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logWhile(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logWhile(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logWhile(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logWhile(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logClass(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )

                // Last logging branch; any label not listed above falls out of the when without an
                // event.
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> EventLogger.logCLassFor(
                    EventLogger.instance,
                    for__2.new__4(byteArrayOf(), byteArrayOf())
                )
            }
        } else {
            // Only launches without a label lead to the notification request, so opening a feature
            // from an intent never asks for the permission at the same time.
            requestNotificationPermission()
        }

        // -1 marks that no notice ID was passed; any other value is handed to NoticeManager for
        // removal.
        val noticeId = intent?.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1) ?: -1
        if (noticeId != -1) NoticeManager.removeNotice(noticeId)
        // Three extras are removed from the held intent, so a later call on the same intent object
        // does not act on them again.
        intent?.removeExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        intent?.removeExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        intent?.removeExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
    }
    // endregion

    // region Ads
    fun loadNativeAd() {
        // Calls within 30,000 ms of the last attempt do nothing and keep the current dialog. For
        // example, a call at 10 s after an attempt is skipped, while one at 31 s builds a new
        // dialog and holder.
        if (System.currentTimeMillis() - lastAdLoadTime > TimeUnit.SECONDS.toMillis(30)) {
            // The new dialog replaces any earlier one in exitDialog, so onBackPressed from now on
            // depends on this holder's ad.
            val dialog = NativeAdDialog(this)
            exitDialog = dialog
            val holder = NativeAdHolder(this)
            // The ad unit ID for the exit dialog comes from ConfigStrings.exitNativeId.
            holder.adUnitId = ConfigStrings.exitNativeId
            holder.support = AdSupport(holder.context)
            dialog.adHolder = holder
            // The fallback re-enters loadNativeAd, so it is bound by the same 30-second check and
            // does nothing if called too soon after this attempt.
            exitDialog?.fallbackSlot = { loadNativeAd() }
            // The dialog's ad action is wired to finish the activity.
            exitDialog?.adSlot = { finish() }
            // The holder is locked while its loading flags are checked and set, so two threads
            // cannot both pass the loading check and start two requests on it.
            exitDialog?.adHolder?.let { adHolder ->
                synchronized(adHolder) {
                    // skip when a load is already in progress
                    if (!adHolder.loading) {
                        // loaded is reset before the request, so onBackPressed finishes directly
                        // until loaded becomes true again.
                        adHolder.loaded = false
                        adHolder.loading = true
                        // The native-ad callback and the ad listener are both built around this
                        // holder, which lets them report the outcome back to it.
                        val loader = AdLoader.Builder(adHolder.context, adHolder.adUnitId)
                            .forNativeAd(AdLoadedCallback(0, adHolder, null))
                            .withAdListener(AdEventListener(adHolder, null))
                            .build()
                        // loadAd sends the request with a default AdRequest and returns right
                        // away; the result arrives later through the callback and listener.
                        loader.loadAd(AdRequest.Builder().build())
                    }
                }
            }
            // The time is stored when the attempt is made, not when an ad arrives, so the
            // 30-second window starts even if the load later fails.
            lastAdLoadTime = System.currentTimeMillis()
        }
    }
    // endregion
}
