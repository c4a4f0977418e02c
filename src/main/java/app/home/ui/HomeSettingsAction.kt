package app.home.ui

import android.view.View
import app.norroria.cleaner.ui.home.HomeFragment
import app.norroria.cleaner.ui.settings.SettingsActivity
import com.blankj.utilcode.util.ActivityUtils
import app.views.ActivityTransitions

internal class HomeSettingsAction(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityUtils.startActivity(SettingsActivity::class.java)
        ActivityTransitions.forward(fragment.requireActivity())
    }
}
