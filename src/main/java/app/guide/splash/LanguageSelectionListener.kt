/*
 * Handles a tap on a language choice by storing and applying the fragment's locale, then swapping
 * the language page in SplashActivity for a phone-info or junk scan page, each built with the
 * activity's ad loader.
 */
package app.guide.splash

import android.os.Build
import android.view.View
import app.storage.KeyValueStore
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseFragment
import app.norroria.cleaner.ui.guide.GuideLanguageFragment
import app.norroria.cleaner.ui.guide.GuideScanJunkFragment
import app.norroria.cleaner.ui.guide.GuideScanPhoneInfoFragment
import app.norroria.cleaner.ui.guide.SplashActivity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.internal.for__2

internal class LanguageSelectionListener(
    private val fragment: GuideLanguageFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Saves the language code under the key returned by for__2.new__4.
        KeyValueStore.putStringValue(for__2.new__4(byteArrayOf(), byteArrayOf()), fragment.locale.language)
        try {
            // Changes the current configuration in place and pushes it back; any exception here is
            // swallowed, so the page change below still runs.
            fragment.resources.configuration.locale = fragment.locale
            fragment.resources.updateConfiguration(fragment.resources.configuration, fragment.resources.displayMetrics)
        } catch (e: Exception) {
        }

        val activity = fragment.activity
        // Outside SplashActivity the locale is still saved and applied, but no page change
        // happens.
        if (activity !is SplashActivity) return

        val languageFragment = activity.languageFragment
        if (languageFragment != null) {
            FragmentUtils.remove(languageFragment)
        }

        // The junk scan is shown only on API 29 or lower with the permission group granted
        val nextFragment: BaseFragment
        val toId: Int
        // Above API 29, or when the permissions listed under the for__2.new__4 key are not all
        // granted, the phone-info scan is chosen; both branches use the same container.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
            !PermissionUtils.isGranted(*PermissionConstants.getPermissions(for__2.new__4(byteArrayOf(), byteArrayOf())))) {
            activity.scanPhoneInfoFragment = GuideScanPhoneInfoFragment(
                activity.guideAdLoader,
            )
            nextFragment = activity.scanPhoneInfoFragment!!
            toId = activity.binding.fragmentContainer.id
        } else {
            activity.scanJunkFragment = GuideScanJunkFragment(
                activity.guideAdLoader,
            )
            nextFragment = activity.scanJunkFragment!!
            toId = activity.binding.fragmentContainer.id
        }
        // Adds the chosen page to the container with fade in and fade out animations.
        FragmentUtils.add(activity.supportFragmentManager, nextFragment, toId, R.anim.fade_in, R.anim.fade_out)
    }
}
