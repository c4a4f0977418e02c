/*
 * Adds or removes all files of a category in the activity's results list, keeping totalSize in
 * step, then refreshes the activity's button.
 */
package app.adapter

import app.media.JunkCategory
import app.norroria.cleaner.ui.whatappclean.WhatsAppCleanActivity

class JunkSelectionHandler(
    private val activity: WhatsAppCleanActivity
) : (JunkCategory, Boolean) -> Unit {

    override fun invoke(category: JunkCategory, addToResults: Boolean) {
        if (addToResults) {
            for (file in category.items) {
                // The contains check stops double counting: selecting a category twice with a
                // 100-byte file adds 100 to totalSize only once.
                if (!activity.results.contains(file)) {
                    activity.results.add(file)
                    activity.totalSize += file.size
                }
            }
        } else {
            for (file in category.items) {
                // Only files actually present are removed and subtracted, so deselecting an
                // unselected category leaves totalSize unchanged.
                if (activity.results.contains(file)) {
                    activity.results.remove(file)
                    activity.totalSize -= file.size
                }
            }
        }
        activity.updateButton()
    }
}
