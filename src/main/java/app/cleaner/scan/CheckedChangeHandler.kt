/*
 * Routes a compound button's checked-state change to one of three list adapters, chosen by kind: 0
 * for a JunkGroup row in the app scan adapter, 1 for a VaultFileBean row in the vault file
 * adapter, and any other value for a JunkCategory row in the WhatsApp clean adapter.
 */
package app.cleaner.scan

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WhatsAppCleanAdapter
import app.cleaner.callbacks.VaultFileAdapter
import app.media.JunkCategory
import app.model.JunkGroup
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.appcleaner.AppScanActivity

class CheckedChangeHandler(
    private val first: Any,
    private val adapter: RecyclerView.Adapter<*>,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val item = first as JunkGroup
                val adapter = adapter as AppScanActivity.AppScanAdapter
                // The casts above run first, so a mismatched kind throws ClassCastException even
                // for changes made in code; only changes where the button is pressed update the
                // item and notify the adapter.
                if (!compoundButton.isPressed) return

                item.selected = isChecked
                adapter.onItemCheckedChange(item, isChecked)
            }
            1 -> {
                val item = first as VaultFileBean
                val adapter = adapter as VaultFileAdapter
                if (!compoundButton.isPressed) return

                item.selected = isChecked
                adapter.onCheckChanged(item, isChecked)
            }
            else -> {
                val item = first as JunkCategory
                val adapter = adapter as WhatsAppCleanAdapter
                if (!compoundButton.isPressed) return

                item.expanded = isChecked
                adapter.onItemCheckedChange(item, isChecked)
            }
        }
    }
}
