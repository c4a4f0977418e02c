package observers

import androidx.lifecycle.Observer
import app.mireria.postView
import app.model.JunkGroup
import app.norroria.cleaner.ui.mireria.MireRiaScanActivity
import kotlinx.coroutines.launch

/** Junk scan: collects each group the scan reports; after the last of the four, shows the result. */
class SummaryObserver(private val target: Any, private val kind: Int) : Observer<JunkGroup> {
    override fun onChanged(value: JunkGroup) {
        val activity = target as MireRiaScanActivity
        activity.junkItems.add(value)
        activity.totalSize += value.selectedSize
        if (activity.junkItems.size == 4) {
            activity.scope.launch { postView(activity) }
        }
    }
}
