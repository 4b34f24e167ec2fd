package touch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stops the scrolling of a [RecyclerView] that scrolls in one direction only, when the user's
 * gesture mainly goes in the other direction.
 */
class SwipeDirectionListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Position of the ACTION_DOWN that started the current gesture, in the RecyclerView's
     * coordinates.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * Offset of the tracked pointer from the gesture start. Only ACTION_MOVE updates it, so it
     * keeps the last gesture's value until the next move.
     */
    private var deltaX = 0f
    private var deltaY = 0f

    /**
     * -1 means no pointer is tracked yet. findPointerIndex then returns -1 and moves are ignored.
     */
    private var activePointerId = -1

    /** Check if the item is swipe to horizontal direction and the [RecyclerView] has vertical layout. */
    private fun RecyclerView.LayoutManager.isVerticalLayoutHorizontalSwipe() =
        isVerticalOnly() && isHorizontalDominant()

    /** Check if the item is swipe to vertical direction and the [RecyclerView] has horizontal layout. */
    private fun RecyclerView.LayoutManager.isHorizontalLayoutVerticalSwipe() =
        isHorizontalOnly() && isVerticalDominant()

    private fun RecyclerView.LayoutManager.isVerticalOnly() =
        canScrollVertically() && !canScrollHorizontally()

    private fun RecyclerView.LayoutManager.isHorizontalOnly() =
        canScrollHorizontally() && !canScrollVertically()

    /**
     * True only when the layout scrolls along one axis and the gesture mainly goes along the
     * other. An equal offset on both axes counts as neither.
     */
    private fun RecyclerView.LayoutManager.isSwipeAllowed() =
        isVerticalLayoutHorizontalSwipe() || isHorizontalLayoutVerticalSwipe()

    private fun isHorizontalDominant() = Math.abs(deltaX) > Math.abs(deltaY)

    private fun isVerticalDominant() = Math.abs(deltaY) > Math.abs(deltaX)

    /**
     * Runs on every scroll state change, so the scroll is stopped as soon as it starts from a
     * cross-axis gesture.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager ?: return

        // Stop scrolling if the gesture direction does not match the layout direction.
        if (layoutManager.isSwipeAllowed()) {
            recyclerView.stopScroll()
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only the first pointer of the gesture is tracked. Later fingers do not move the
                // start point.
                activePointerId = e.getPointerId(0)
                startX = e.x
                startY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex: Int = e.findPointerIndex(activePointerId)
                // findPointerIndex returns -1 once the tracked pointer has left the event, so such
                // moves keep the previous deltas.
                if (pointerIndex > -1 && pointerIndex < e.pointerCount) {
                    val toX = e.getX(pointerIndex)
                    val toY = e.getY(pointerIndex)
                    deltaX = toX - startX
                    deltaY = toY - startY
                }
            }
        }
        // Always false, because this listener only watches. The RecyclerView and its children
        // still get every event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Do nothing.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing.
    }
}
