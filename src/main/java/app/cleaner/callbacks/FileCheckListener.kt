/*
 * Copies a checkbox toggle into a vault file's selected flag and passes the change on to the
 * adapter.
 */
package app.cleaner.callbacks

import android.widget.CompoundButton
import app.norroria.cleaner.db.VaultFileBean

class FileCheckListener(
    private val bean: VaultFileBean,
    private val callback: VaultFileAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses count, so setChecked calls made in code leave the bean unchanged.
        if (buttonView.isPressed) {
            bean.selected = isChecked
            callback.onCheckChanged(bean, isChecked)
        }
    }
}
