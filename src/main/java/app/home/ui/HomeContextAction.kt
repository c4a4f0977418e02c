/*
 * Click handler that opens the page from AppListHelper.openMireRiaPage, then runs the forward
 * transition on the fragment's activity.
 */
package app.home.ui

import app.analytics.AppListHelper
import android.view.View
import app.norroria.cleaner.ui.home.HomeFragment
import app.views.ActivityTransitions

internal class HomeContextAction(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppListHelper.openMireRiaPage(fragment.requireContext())
        ActivityTransitions.forward(fragment.requireActivity())
    }
}
