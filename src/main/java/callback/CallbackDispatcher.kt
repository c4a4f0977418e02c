package callback

import androidx.lifecycle.Observer
import app.norroria.cleaner.ui.home.HomeFragment

/**
 * Observer of the captured notices ([app.media.NoticeCleaner.getNoticeLiveData]) on the home screen:
 * their count is the red dot of the notification-cleaner row. [kind] 2 is the home screen's.
 */
class CallbackDispatcher(private val target: Any, kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as HomeFragment
        val count = (value as? List<*>)?.size ?: 0
        fragment.binding.junkItemView.setRedDotView(if (count > 0) count.toString() else null)
    }
}
