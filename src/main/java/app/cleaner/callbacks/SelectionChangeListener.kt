/*
 * Keeps the activity's candidateFiles list in step with each checkbox change, then refreshes the
 * activity's button: it is disabled with the base label when no file is selected, and enabled with
 * the count appended otherwise.
 */
package app.cleaner.callbacks

import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.filevault.SelectFileActivity
import com.google.gson.internal.for__2

//One of event callbacks in VaultFileAdapter
class SelectionChangeListener(private val activity: SelectFileActivity) : (VaultFileBean, Boolean) -> Unit {
    override fun invoke(bean: VaultFileBean, checked: Boolean) {
        // The contains checks stop a repeated check from adding a bean twice, and they skip
        // removing a bean that is not in the list.
        if (checked && !activity.candidateFiles.contains(bean)) {
            activity.candidateFiles.add(bean)
        }
        if (!checked && activity.candidateFiles.contains(bean)) {
            activity.candidateFiles.remove(bean)
        }
        if (activity.candidateFiles.isEmpty()) {
            activity.binding.button.isEnabled = false
            activity.binding.button.text = activity.getString(2131755435)
        } else {
            activity.binding.button.isEnabled = true
            // For example, three selected files give the base label, then the inserted string,
            // then 3 and a closing parenthesis.
            activity.binding.button.text = activity.getString(2131755435) + for__2.new__4(byteArrayOf(), byteArrayOf()) + activity.candidateFiles.size + ")"
        }
        return
    }

}
