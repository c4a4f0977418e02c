/*
 * Fills in missing icons for the fragment's entries from the package manager, falling back to the
 * default-app drawable when the lookup throws.
 */
package app.permission.index

import app.norroria.cleaner.R
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.ui.permgr.PerAppFragment
import androidx.appcompat.content.res.AppCompatResources

internal fun PerAppFragment.loadAppIcons() {
    for (group in entries) {
        // Only groups with a null icon are looked up, so a later call retries just those that
        // ended up null.
        if (group.icon == null) {
            group.icon = try {
                requireContext().packageManager.getApplicationIcon(group.packageName)
            } catch (t: Throwable) {
                // With no PDApp.instance, or if the fallback load throws, the icon stays null.
                if (PDApp.instance != null) {
                    try {
                        AppCompatResources.getDrawable(PDApp.instance!!, R.drawable.app_permissions_ic_default_app)
                    } catch (e: Throwable) {
                        null
                    }
                } else null
            }
        }
    }
}
