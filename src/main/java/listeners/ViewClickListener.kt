package listeners

import android.view.View
import app.norroria.cleaner.ui.phoneboost.PhoneBoostScanActivity

/** Select-all row of the boost list: flips its check box and applies the new state. */
class ViewClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as PhoneBoostScanActivity
        @Suppress("UNCHECKED_CAST")
        val selectAll = payload as (Boolean) -> Unit
        val checkBox = activity.binding.resultLayout.selectAllCheckBox
        checkBox.isChecked = !checkBox.isChecked
        selectAll(checkBox.isChecked)
    }
}
