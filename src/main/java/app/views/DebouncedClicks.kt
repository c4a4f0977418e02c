package app.views

import android.view.View

/** Click listener that ignores clicks coming within a second of the previous one. */
object DebouncedClicks {

    private var lastClickTime = 0L

    @JvmStatic
    fun setOnClick(view: View, action: View.OnClickListener) {
        view.setOnClickListener { v ->
            val now = System.currentTimeMillis()
            val allowed = now - lastClickTime >= 1000L
            lastClickTime = now
            if (allowed) {
                action.onClick(v)
            }
        }
    }
}
