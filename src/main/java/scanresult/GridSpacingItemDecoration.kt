package scanresult

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps of [spacing] px between the cells of a grid of [spanCount] columns, [edge] px at its outer sides. */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = if (column == 0) edge else spacing * column / spanCount
        outRect.right = if (column == spanCount - 1) edge else spacing - spacing * (column + 1) / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
