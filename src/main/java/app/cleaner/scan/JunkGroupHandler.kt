/*
 * Applies one checked state to every item group of a junk group, then refreshes the scan result
 * once after all the changes.
 */
package app.cleaner.scan

import app.model.JunkGroup
import app.norroria.cleaner.ui.appcleaner.AppScanActivity

internal class JunkGroupHandler(
    private val activity: AppScanActivity
) : (JunkGroup, Boolean) -> Unit {

    override fun invoke(junkGroup: JunkGroup, selected: Boolean) {
        for (node in junkGroup.groups) {
            activity.setItemChecked(node, selected)
        }
        activity.refreshScanResult()
    }
}
