/*
 * Runs the launch screen and decides how the app moves on to MainActivity. onCreate builds the
 * binding from checked child views and reads the intent extras into pageTarget, intentPayload and
 * intentFlag. With a page target, it either loads and may show an app-open ad (first launch) or
 * opens MainActivity at once. Without one, a stored flag picks between two paths: a guide path,
 * where a tap runs runConsentFlow and leads to the language fragment, and a timed path that calls
 * startDelayedNavigation after three seconds. The navigating flag makes sure the language fragment
 * is added only once.
 */
package app.norroria.cleaner.ui.guide

import app.views.ViewFinder
import app.views.ActivityTransitions

import app.storage.KeyValueStore

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import app.ads.InterstitialAdLoader
import app.ads.AdLoaderHelper
import app.barcode.ConfigStrings
import app.layout.binding.ScanLoadingBinding
import app.guide.splash.SplashAdListener
import app.guide.splash.SplashCallbacks
import app.norroria.cleaner.R
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.ui.base.BaseActivity
import app.norroria.cleaner.ui.home.MainActivity

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.github.ybq.android.spinkit.SpinKitView

import com.google.gson.internal.for__2

import adlistener.AppOpenAdListener

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.catch__2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    @JvmField
    var guideStep = 0
    var needsPermission = false
    
    /**
     * Null unless assigned elsewhere; showLanguageFragment removes it only when it is present.
     */
    var loadingFragment: GuideLoadingFragment? = null
    lateinit var languageFragment: GuideLanguageFragment
    lateinit var scanPhoneInfoFragment: GuideScanPhoneInfoFragment
    lateinit var scanJunkFragment: GuideScanJunkFragment

    lateinit var splashAdLoader: InterstitialAdLoader
    /**
     * Set once the language fragment has been requested, so showLanguageFragment and
     * runConsentFlow cannot add it a second time.
     */
    var navigating = false
    lateinit var guideAdLoader: InterstitialAdLoader

    
    /**
     * Three seconds, that is 3000 ms, waited on the timed path before startDelayedNavigation runs.
     */
    val splashDelayMillis = TimeUnit.SECONDS.toMillis(3)
    var intentPayload: String = ""
    lateinit var binding: ScanLoadingBinding
    var pageTarget: String = ""
    /**
     * -1 means the intent had no flag extra, and launchMainActivity then leaves that extra out.
     */
    var intentFlag: Int = -1
    var navigated = false





    override fun getToolbar(): View? = null

    @Synchronized
    fun showLanguageFragment() {
        // Both this method and runConsentFlow lock on the activity, so checking and setting the
        // flag happen as one step.
        if (navigating) return
        navigating = true
        val key = for__2.new__4(byteArrayOf(), byteArrayOf())
        // Writes false to a stored flag before the guide is shown; both launch methods later write
        // true to a key.
        KeyValueStore.mmkv?.encode(key, false)

        // Hides the loading layout and shows the container, so the fragment that is added next is
        // what the user sees.
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.GONE

        loadingFragment?.let { FragmentUtils.remove(it) }
        languageFragment = GuideLanguageFragment()

        FragmentUtils.add(
            supportFragmentManager,
            languageFragment,
            binding.fragmentContainer.id,
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }

    @Synchronized
    fun startDelayedNavigation() {
        if (!isFinishing) {
            val key = for__2.new__4(
                byteArrayOf(
                    -44, 42, -40, 49, -62, 35, -40, 57, -58, 52, -40, 41,
                    -49, 53, -48, 37, -56, 42, -62, 52, -40, 59, -61
                ),
                byteArrayOf()
            )
            // Defaults to true when the key is absent; if the store itself is null the result is
            // false and no ad is tried.
            val isResumed = KeyValueStore.mmkv?.decodeBool(key, true) ?: false
            if (isResumed) {
                val task = catch__2.INSTANCE
                if (task.isAppOpenAdReady()) {
                    // The listener navigates both 200 ms after the ad opens and when it closes, so
                    // leaving is not left to the close callback alone.
                    task.showAppOpenAd(object : AppOpenAdListener() {
                        override fun onAdOpened() {
                            scope.launch {
                                delay(200)
                                if (hasPendingTarget())
                                    launchMainActivity()
                                else
                                    launchMainActivityDirectly()
                            }

                        }

                        override fun onAdClosed() {
                            if (hasPendingTarget())
                                launchMainActivity()
                            else
                                launchMainActivityDirectly()
                        }

                        override fun onAdClicked() {
                        }
                    })
                    // Returning here leaves navigation to the ad listener; the fallback below runs
                    // only if the activity is finishing, the flag is false or no ad is ready.
                    return
                }
            }
        }
        if (hasPendingTarget())
            launchMainActivity()
        else
            launchMainActivityDirectly()
    }

    /**
     * Forwards the page target, the payload and, only when it is not -1, the int flag, then sets a
     * stored flag to true and finishes this activity.
     */
    @Synchronized
    fun launchMainActivity() {
        if (ActivityUtils.isActivityAlive(this)) {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), pageTarget)
                putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), intentPayload)
                if (intentFlag != -1) {
                    putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), intentFlag)
                }
            }
            val key = for__2.new__4(byteArrayOf(), byteArrayOf())
            KeyValueStore.mmkv?.encode(key, true)

            startActivity(intent)
            finish()
        }
    }

    /**
     * Used when there is no page target, so MainActivity starts with no extras; it still sets a
     * stored flag to true before starting it.
     */
    fun launchMainActivityDirectly() {
        if (ActivityUtils.isActivityAlive(this)) {
            val intent = Intent(this, MainActivity::class.java)
            val key = for__2.new__4(byteArrayOf(), byteArrayOf())
            KeyValueStore.mmkv?.encode(key, true)
            ActivityUtils.startActivity(intent)
            finishSilently()
        }
    }

    @Synchronized
    fun runConsentFlow() {
        try {
            // If navigation has already begun, the call goes straight to showLanguageFragment,
            // whose own guard stops a second fragment from being added.
            if (navigating) {
                showLanguageFragment()
                return
            }
            if (!ActivityUtils.isActivityAlive(this)) return


            // The language fragment is shown from onShown only; onFailed is null, so a failure
            // reported through that callback does nothing here.
            splashAdLoader.showAd(
                onShown = {
                    showLanguageFragment()
                },
                onFailed = null
            )
        } catch (e: Exception) {
            // Any exception, for example splashAdLoader not yet being set, still moves the user on
            // to the language fragment.
            showLanguageFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that call already sees it.
        immersionEnabled = false
        super.onCreate(savedInstanceState)
       
        val view = layoutInflater.inflate(2131492927, null, false)

        // Fails with the resource name of a required view that the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            // The message is a fixed prefix followed by the full resource name of the missing
            // view.
            throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        // Each lookup casts the view and fails at once through missingView if it is absent; the
        // views at 214, 222 and 228 are only checked and are not stored in the binding.
        val titleText = ViewFinder.findChildViewById(2131296365, view) as TextView?
            ?: missingView(2131296365)
        val subtitleText = ViewFinder.findChildViewById(2131296464, view) as TextView?
            ?: missingView(2131296464)
        val loadingLayout = ViewFinder.findChildViewById(2131296470, view) as RelativeLayout?
            ?: missingView(2131296470)
        ViewFinder.findChildViewById(2131296568, view) as CardView?
            ?: missingView(2131296568)
        val fragmentContainer = ViewFinder.findChildViewById(2131296660, view) as FragmentContainerView?
            ?: missingView(2131296660)
        val progressBar = ViewFinder.findChildViewById(2131296913, view) as ProgressBar?
            ?: missingView(2131296913)
        val spinKitView = ViewFinder.findChildViewById(2131297020, view) as SpinKitView?
            ?: missingView(2131297020)
        ViewFinder.findChildViewById(2131297043, view) as ImageView?
            ?: missingView(2131297043)
        val rootLayout = ViewFinder.findChildViewById(2131297044, view) as ConstraintLayout?
            ?: missingView(2131297044)
        val messageText = ViewFinder.findChildViewById(2131297188, view) as TextView?
            ?: missingView(2131297188)
        ViewFinder.findChildViewById(2131297211, view) as TextView?
            ?: missingView(2131297211)

        val root = view as ConstraintLayout
        binding = ScanLoadingBinding(
            root,
            titleText,
            subtitleText,
            loadingLayout,
            fragmentContainer,
            progressBar,
            spinKitView,
            rootLayout,
            messageText
        )
        setContentView(root)

        // Read specific intent extras
        readIntentExtras()

        // A non-empty page target, from launch extras, takes the direct path and skips the guide
        // and the interstitial loaders.
        if (hasPendingTarget()) {
            
            if (PDApp.lifecycleObserver.firstLaunch) {
                
                // The load runs while holding the monitor of catch__2.INSTANCE; if no ad is ready
                // when startDelayedNavigation checks, its fallback opens MainActivity right away.
                synchronized(catch__2.INSTANCE) {
                    PDApp.appOpenManager.loadAd()
                }
                startDelayedNavigation()
            } else {
                
                launchMainActivity()
            }
        } else {
            
            val key = for__2.new__4(byteArrayOf(), byteArrayOf())
            // The stored flag defaults to true, so with no saved value the guide path runs; a null
            // store gives false and the timed path.
            val conn = KeyValueStore.mmkv?.decodeBool(key, true) ?: false
            if (conn) {
                // Both loaders must be assigned here, because runConsentFlow and other callers use
                // them later without a check.
                splashAdLoader = AdLoaderHelper.loadInterstitial(
                    this,
                    ConfigStrings.splashPrimary,
                    SplashCallbacks(this)
                )
                guideAdLoader = AdLoaderHelper.loadInterstitial(
                    this,
                    ConfigStrings.splashSecondary,
                    SplashAdListener(this)
                )

                binding.messageText.setOnClickListener {
                    runConsentFlow()
                }

                binding.loadingLayout.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.visibility = View.VISIBLE
                // On the guide path the progress bar stays hidden and the screen waits for a tap
                // on the message or the loading layout.
                binding.progressBar.visibility = View.GONE

                binding.loadingLayout.setOnClickListener {
                    runConsentFlow()
                }
            } else {
                synchronized(catch__2.INSTANCE) {
                    PDApp.appOpenManager.loadAd()
                }
                val callback: () -> Unit = {
                    startDelayedNavigation()
                }
                binding.titleText.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE

                // Runs in the activity's scope; after 3000 ms it calls startDelayedNavigation,
                // which may show an app-open ad first.
                scope.launch {
                    delay(splashDelayMillis)
                    callback()
                }

            }
        }
        // Cleared after either path has started, so a later launch with a page target goes
        // straight to MainActivity without the ad.
        PDApp.lifecycleObserver.firstLaunch = false
    }

    /**
     * An empty target, which also covers a missing extra, counts as no pending target.
     */
    fun hasPendingTarget(): Boolean = pageTarget.isNotEmpty()

    fun readIntentExtras() {
        // orEmpty turns missing string extras into empty strings, and the int read falls back to
        // -1 both when the extra is absent and when the intent is null.
        intentPayload = intent?.getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf())).orEmpty()
        pageTarget = intent?.getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf())).orEmpty()
        intentFlag = intent?.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), -1) ?: -1
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent first makes readIntentExtras see the new extras rather than the
        // launch ones.
        setIntent(intent)
        readIntentExtras()

        
        // Without a target the screen stays where it is and only the stored extras change.
        if (hasPendingTarget()) {
            launchMainActivity()
        }
    }

    override fun onBackPressed() {
        try {
            val fragment =
                FragmentUtils.findFragment(supportFragmentManager, GuideScanDoneFragment::class.java)
            // Only when the scan-done fragment is present does back open MainActivity with a
            // forward transition; super is never called, so in every other case back does nothing,
            // and any exception is swallowed.
            if (fragment != null && fragment is GuideScanDoneFragment) {
                ActivityUtils.startActivity(MainActivity::class.java)
                ActivityTransitions.forward(this)
                finish()
            }
        } catch (e: Exception) {
        }


    }

    companion object {
        var startCount = 0

        @JvmStatic
        fun needsPermissionRequest(): Boolean {
            // Above Android Q (API 29) no request is needed; at or below it, the result is true
            // when the permissions of the group are not all granted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) return false
            val permissions = PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf()))
            return !PermissionUtils.isGranted(*permissions)
        }
    }
}
