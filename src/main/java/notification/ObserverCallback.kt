package notification

import androidx.lifecycle.Observer
import app.norroria.cleaner.ui.home.HomeFragment

/**
 * Observer of the home screen's quick junk scan ([app.paging.RefreshViewModel.junkSizeLive]): shows
 * the junk size found on the storage ring. [kind] 3 is the home screen's.
 */
class ObserverCallback(private val target: Any, kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as HomeFragment
        fragment.updateScanProgress(value as Long? ?: 0L)
    }
}
