/*
 * Connects a RecyclerView's ItemTouchHelper to a listener. Swiping a row in either direction
 * reports its adapter position for clearing, and drags are disabled. After each gesture ends, the
 * row is made fully opaque again.
 */
package scanresult

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import notice.callbacks.NoticeCleanerListener

class SwipeCallback(listener: NoticeCleanerListener) : ItemTouchHelper.Callback() {

    /**
     * The constructor takes a NoticeCleanerListener but stores it as a SwipeListener, so that type
     * has to implement SwipeListener for this to compile.
     */
    val listener: SwipeListener = listener

    val backgroundColor = 0xFFFFFFFF.toInt()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // 左滑和右滑触发清理
        val swipe = ItemTouchHelper.START or ItemTouchHelper.END
        // Drag flags of 0 mean a user drag never starts, so only horizontal swipes begin a
        // gesture.
        return makeMovementFlags(0, swipe)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        viewHolder.adapterPosition
        target.adapterPosition
        listener.onItemMoved()
        return true
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        // The position may be NO_POSITION (-1) if the item has already left the adapter. It is
        // passed on to the listener unchecked.
        val position = viewHolder.adapterPosition
        listener.onItemCleared(position)
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        if (backgroundColor != 0xFFFFFFFF.toInt()) {
            viewHolder.itemView.setBackgroundColor(backgroundColor)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    fun this__3() {
    }

    interface SwipeListener {
        fun onItemMoved()
        fun onItemCleared(position: Int)
    }
}
