package app.views

import android.view.View
import android.view.ViewGroup

/** View lookup of the view bindings, as androidx.viewbinding.ViewBindings.findChildViewById. */
object ViewFinder {

    /** Looks for [id] under each direct child of [root]; null if root is no ViewGroup or none has it. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
