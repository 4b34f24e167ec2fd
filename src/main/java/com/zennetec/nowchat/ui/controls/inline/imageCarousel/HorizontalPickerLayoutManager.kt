package com.zennetec.nowchat.ui.controls.inline.imageCarousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose cells shrink towards the sides: the cell at the centre is drawn at full
 * size, a cell half the list's width away (or more) at [edgeScale].
 */
class HorizontalPickerLayoutManager(
    context: Context,
    private val edgeScale: Float,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val center = width / 2f
        val maxDistance = center.takeIf { it > 0f } ?: return
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val fraction = min(1f, abs(center - childCenter) / maxDistance)
            val scale = 1f - (1f - edgeScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
