package com.zennetec.mobilesky.ui.documents.templates.map

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.Math as MathUtils
import kotlin.math.abs

class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val shrinkAmount: Float = 0.15f        // fraction of shrink at the very edge (0..1) — e.g. 0.5 -> size = 0.5 * original
    private val falloffFraction: Float = 0.9f     // fraction of half-width from center at which the shrink reaches its full amount

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // force a pass so scale applies to initial layout
        if (orientation == RecyclerView.HORIZONTAL) scrollHorizontallyBy(0, recycler, state)
        else scrollVerticallyBy(0, recycler, state)
    }

    // Track the scroll layout and change the scales
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returning 0 here makes the list consume no horizontal scroll when it is laid out
        // vertically.
        if (orientation != RecyclerView.HORIZONTAL) return 0

        // let LayoutManager do the actual scrolling & child layout
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        // compute scaling
        val parentCenterX = width / 2f
        // For example, width 1000 gives a center of 500 and maxDistance 450. With shrinkAmount
        // 0.15, minScale is 0.85, so a child 225px off center scales to 0.925.
        val maxDistance = parentCenterX * falloffFraction        // distance where shrink reaches minimum
        val minScale = 1f - shrinkAmount

        // apply scale to each visible child
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val left = getDecoratedLeft(child)
            val right = getDecoratedRight(child)
            val childCenter = (left + right) / 2f

            val distance = abs(parentCenterX - childCenter)
            // Clamping keeps the scale from going below minScale for children beyond maxDistance.
            val clampedDistance = MathUtils.min(maxDistance, distance)

            // linear interpolation between 1f (center) and minScale (at or beyond maxDistance)
            val scale = (minScale - 1f) * clampedDistance / maxDistance + 1f

            // In horizontal mode only the height shrinks, so child widths and spacing stay
            // unchanged.
            child.scaleY = scale
        }

        return scrolled
    }

    /**
     * This mirrors the horizontal case using height, with the same 0.9 falloff and 0.85 floor.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation != RecyclerView.VERTICAL) return 0

        val scrolled = super.scrollVerticallyBy(dy, recycler, state)

        val parentCenterY = height / 2f
        val maxDistance = parentCenterY * falloffFraction
        val minScale = 1f - shrinkAmount

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val top = getDecoratedTop(child)
            val bottom = getDecoratedBottom(child)
            val childCenterY = (top + bottom) / 2f

            val distance = kotlin.math.abs(parentCenterY - childCenterY)
            val clampedDistance = MathUtils.min(maxDistance, distance)

            val scale = (minScale - 1f) * clampedDistance / maxDistance + 1f
            // Unlike the horizontal case, both axes are scaled here.
            child.scaleX = scale
            child.scaleY = scale
        }

        return scrolled
    }
}
