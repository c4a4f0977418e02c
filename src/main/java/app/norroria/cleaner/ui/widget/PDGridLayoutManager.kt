/*
 * A grid layout manager that swallows anything thrown while laying out children, so the
 * RecyclerView does not crash.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PDGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ) {
        try {
            // Catching Throwable also covers Error subclasses, not only exceptions.
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            // Layout failures are ignored
        }
    }
}
