package app.inject

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts dragging a row of the ranking list (RankingViewHolder hands it to its ItemTouchHelper).
 */
interface DragStartListener {
    fun startDrag2(viewHolder: RecyclerView.ViewHolder)
}
