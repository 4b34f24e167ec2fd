/*
 * Snaps a RecyclerView to positions derived from itemsPerScreen after scrolls and flings, as a
 * SnapHelper subclass. The base SnapHelper calls findSnapView when scrolling settles and
 * findTargetSnapPosition on a fling. Both pick a child by measuring distances, and
 * calculateDistanceToFinalSnap turns the chosen child into the pixel offset to scroll. The mutable
 * scrollingType, set through setScrollingType, switches horizontal snapping between the target
 * point computed by distanceToCenter and a leading-edge alignment that handles RTL children and
 * the end of the list. OrientationHelper instances are cached per layout manager, and the smooth
 * scroller from createScroller reuses calculateDistanceToFinalSnap with a capped duration.
 */
package app.snap

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zennetec.sdk.rest.models.clp.sections.SectionScrollingType

/**
 * itemsPerScreen divides the snap target in distanceToCenter, so it must not be zero, or every
 * distance calculation throws ArithmeticException.
 */
class SectionSnapHelper(private val itemsPerScreen: Int) : SnapHelper() {

    /**
     * Cached helpers, rebuilt by getVerticalHelper and getHorizontalHelper whenever a different
     * layout manager is passed in.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    /**
     * Used only to supply a Context to the smooth scroller in createScroller; set in
     * attachToRecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Read by findSnapView and calculateDistanceToFinalSnap. SNAP_TO_START selects leading-edge
     * snapping on the horizontal axis, and any other value selects distanceToCenter.
     */
    private var scrollingType = SectionScrollingType.DEFAULT

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The base call registers the scroll and fling listeners, or removes them for null. The
        // reference is stored afterwards, so a null argument also clears it.
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Returns {dx, dy}, the pixels to scroll so targetView lands on its snap point. Only the
     * horizontal axis honours scrollingType. The vertical axis always uses distanceToCenter, and
     * an axis the layout manager cannot scroll gets 0.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            when (scrollingType) {
                SectionScrollingType.SNAP_TO_START -> out[0] = distanceToLastItem(
                    targetView, getHorizontalHelper(layoutManager), layoutManager
                )
                else -> out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
            }
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        }else {
            out[1] = 0
        }

        return out
    }

    /**
     * A smooth scroller is only built for layout managers that provide scroll vectors. Returning
     * null makes the base SnapHelper skip its snapping fling.
     */
    override fun createScroller(layoutManager: RecyclerView.LayoutManager): LinearSmoothScroller? {
        return if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            object : LinearSmoothScroller(recyclerView?.context) {

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // 100 ms per inch divided by densityDpi gives milliseconds per pixel; at 400
                    // dpi that is 0.25 ms per pixel.
                    val millisecPerInch = 100f
                    return millisecPerInch / displayMetrics.densityDpi
                }


                override fun calculateTimeForScrolling(distance: Int): Int {
                    val dispatched = super.calculateTimeForScrolling(distance)
                    // Caps each scroll at 100 ms: 1000 px at 0.25 ms per pixel would take 250 ms
                    // but is cut to 100. calculateTimeForDeceleration builds on this method, so
                    // the cap also bounds the snap animation below.
                    return minOf(100, dispatched)
                }

                override fun onTargetFound(
                    targetView: View,
                    state: RecyclerView.State,
                    action: Action
                ) {

                    // Recomputes the offset with this helper's own rules instead of the default
                    // scroller alignment, so the fling ends where a settled snap would put the
                    // view.
                    val snapDistance =
                        this@SectionSnapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)
                    val dx = snapDistance[0]
                    val dy = snapDistance[1]

                    //This is where you can cut the time of the snap
                    val time = calculateTimeForDeceleration(
                        maxOf(kotlin.math.abs(dx), kotlin.math.abs(dy))
                    )
                    // When dx and dy are both 0, the view is already in place and the time is 0,
                    // so the action is left unchanged.
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator)
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Picks the child to align when scrolling settles. SNAP_TO_START always measures on the
     * horizontal axis. Otherwise vertical scrolling takes priority over horizontal, and a layout
     * manager that scrolls neither gives null, so nothing snaps.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (scrollingType == SectionScrollingType.SNAP_TO_START) {
            findStartView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            when {
                layoutManager.canScrollVertically() -> {
                    findCenterView(layoutManager, getVerticalHelper(layoutManager))
                }
                layoutManager.canScrollHorizontally() -> {
                    findCenterView(layoutManager, getHorizontalHelper(layoutManager))
                }
                else -> null
            }
        }
    }

    /**
     * Chooses the adapter position to fling to. It looks only at the children currently laid out
     * and uses distanceToCenter on the scrolling axis, whatever scrollingType is set.
     */
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val orientationHelper = getOrientationHelper(layoutManager) ?: return RecyclerView.NO_POSITION

        // closestBefore is the child with the largest non-positive distance, and closestAfter is
        // the one with the smallest non-negative distance. A child exactly on the target (distance
        // 0) fills both.
        var closestBefore: View? = null
        var distBefore = Int.MIN_VALUE
        var closestAfter: View? = null
        var distAfter = Int.MAX_VALUE

        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = distanceToCenter(child, orientationHelper)
            if (distance <= 0 && distance > distBefore) {
                distBefore = distance
                closestBefore = child
            }
            if (distance >= 0 && distance < distAfter) {
                distAfter = distance
                closestAfter = child
            }
        }

        val forwardDirection = isForwardFling(layoutManager, velocityX, velocityY)
        // Forward flings go to the nearest child at or past the target, and backward flings go to
        // the nearest child at or before it.
        if (forwardDirection && closestAfter != null) {
            return layoutManager.getPosition(closestAfter)
        }
        if (!forwardDirection && closestBefore != null) {
            return layoutManager.getPosition(closestBefore)
        }

        // No child lies on the fling side, so the code steps one position from the nearest child
        // on the other side, toward the fling. Example: a forward fling in a normal layout with
        // closestBefore at position 5 gives 6; with only 6 items, 6 is out of range and
        // NO_POSITION is returned.
        val child = if (forwardDirection) closestBefore else closestAfter
        if (child == null) {
            return RecyclerView.NO_POSITION
        }
        val position = layoutManager.getPosition(child)
        val reverseLayout = isReverseLayout(layoutManager)
        // In a reversed layout a forward fling moves toward lower positions, which is why the two
        // flags are compared.
        val next = if (reverseLayout == forwardDirection) {
            position - 1
        } else {
            position + 1
        }
        return if (next in 0 until itemCount) next else RecyclerView.NO_POSITION
    }

    /**
     * Takes effect on the next snap, since the field is read anew on every call.
     */
    fun setScrollingType(scrollingType: SectionScrollingType) {
        this.scrollingType = scrollingType
    }

    /**
     * Reuses the cached helper unless the passed layout manager differs from the one it was
     * created for.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        var helper = verticalHelper
        if (helper == null || layoutManager != helper.layoutManager) {
            helper = OrientationHelper.createVerticalHelper(layoutManager)
            verticalHelper = helper
        }
        return helper
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        var helper = horizontalHelper
        if (helper == null || layoutManager != helper.layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager)
            horizontalHelper = helper
        }
        return helper
    }

    /**
     * Vertical wins when both axes scroll. The result is null when neither does, which makes
     * findTargetSnapPosition return NO_POSITION.
     */
    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper? {
        return when {
            layoutManager?.canScrollVertically() == true -> {
                getVerticalHelper(layoutManager)
            }
            layoutManager?.canScrollHorizontally() == true -> {
                getHorizontalHelper(layoutManager)
            }
            else -> null
        }
    }

    /**
     * Returns the laid-out child whose distanceToCenter is smallest in absolute value. On ties the
     * lower child index wins, because the comparison is strict.
     */
    private fun findCenterView(lm: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = lm.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = lm.getChildAt(i) ?: continue
            // The distance is measured to the same target that distanceToCenter uses, so the chosen
            // view is already in place once it has snapped.
            val absDistance = kotlin.math.abs(distanceToCenter(child, helper))
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }

        return closestChild
    }

    /**
     * Returns the child whose leading edge (start, or end for RTL children) is closest to the
     * matching padded edge of the list. Ties keep the lower child index.
     */
    private fun findStartView(lm: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        lm ?: return null

        val childCount = lm.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = lm.getChildAt(i)
            val absDistance = kotlin.math.abs(getDecoratedEdge(child, helper) - getReferenceEdge(child, helper))
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }

        return closestChild
    }

    /**
     * A null view is treated as left-to-right, so the padded start is used.
     */
    private fun getReferenceEdge(childView: View?, helper: OrientationHelper): Int {
        return when {
            childView?.layoutDirection == View.LAYOUT_DIRECTION_RTL -> {
                helper.endAfterPadding
            }
            else -> {
                helper.startAfterPadding
            }
        }
    }

    private fun getDecoratedEdge(childView: View?, helper: OrientationHelper): Int {
        return when {
            childView?.layoutDirection == View.LAYOUT_DIRECTION_RTL -> {
                helper.getDecoratedEnd(childView)
            }
            else -> {
                helper.getDecoratedStart(childView)
            }
        }
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        // The target is (startAfterPadding + totalSpace/2) / itemsPerScreen. With edge 0, space 900
        // and 3 items per screen, the target is 150, so a child centred at 150 gets a distance of
        // 0.
        return helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2 -
                (helper.startAfterPadding + helper.totalSpace / 2) / itemsPerScreen
    }

    /**
     * Measures the offset from the target's leading edge to the list's padded edge. When the last
     * adapter item is completely visible, the edge of the view at findLastVisibleItemPosition is
     * measured instead of the target's.
     */
    private fun distanceToLastItem(targetView: View?, helper: OrientationHelper, lm: RecyclerView.LayoutManager): Int {
        val decoratedEdge = getDecoratedEdge(targetView, helper)
        val referenceEdge = getReferenceEdge(targetView, helper)

        // SNAP_TO_START requires a LinearLayoutManager; any other type makes this cast throw
        // ClassCastException.
        val linearLayoutManager = lm as LinearLayoutManager
        val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // The itemCount check matters. With no items, the last-visible lookup returns NO_POSITION
        // (-1), which equals itemCount - 1 and would otherwise count as visible.
        val isLastItemVisible = linearLayoutManager.itemCount > 0 && lastVisibleItem == linearLayoutManager.itemCount - 1
        val correctedEdge = if (isLastItemVisible) {
            getDecoratedEdge(linearLayoutManager.findViewByPosition(linearLayoutManager.findLastVisibleItemPosition()), helper)
        } else {
            decoratedEdge
        }
        return correctedEdge - referenceEdge + 1
    }


    /**
     * Direction comes from velocityX when horizontal scrolling is possible, otherwise from
     * velocityY. Zero velocity counts as backward.
     */
    private fun isForwardFling(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Boolean {
        return if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else {
            velocityY > 0
        }
    }

    /**
     * Asks for the scroll direction toward the last item; a negative component means the end lies
     * toward lower coordinates, which is treated as reversed. No vector, or no
     * ScrollVectorProvider, means not reversed.
     */
    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val vectorForEnd = layoutManager.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        return false
    }

    companion object
}
