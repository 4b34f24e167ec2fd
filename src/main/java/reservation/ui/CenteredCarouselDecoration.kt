package reservation.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets Left offset for first item,
 * Right offset for last item,
 * to provide 'centered' item views
 *
 */
class CenteredCarouselDecoration : RecyclerView.ItemDecoration() {
    /**
     * Centres the first and last items by padding the outer side with half the free width.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Uses the width from the layout params, so this only works for items with a fixed pixel
        // width.
        val itemWidth = view.layoutParams.width
        // For example, a 1080 px parent and a 600 px item give a 240 px offset.
        val offset = (parent.width - itemWidth) / 2
        when (itemPosition) {
            0 -> outRect.left = offset
            // When there is only one item, position 0 matches first and gets only a left offset.
            state.itemCount -1 -> outRect.right = offset
        }
    }
}
