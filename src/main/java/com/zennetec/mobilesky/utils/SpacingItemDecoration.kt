/*
 * Adds a fixed gap after each RecyclerView item. In a vertical list the gap goes below the item,
 * and in any other orientation it goes on the trailing side. The last item gets no gap unless
 * isLastItemPaddingEnabled is set.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(
    context: Context,
    spacing: Float,
    unit: Int,
    private val orientation: Int,
    val isLastItemPaddingEnabled: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Converted to pixels once; for example 8f with COMPLEX_UNIT_DIP at density 2.0 gives 16f, and
     * toInt() later truncates it to 16.
     */
    protected val spacing = TypedValue.applyDimension(unit, spacing, context.resources.displayMetrics)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (!isLastItemPaddingEnabled && position == state.itemCount - 1) return

        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing.toInt()
        } else if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            outRect.right = spacing.toInt()
        } else {
            outRect.left = spacing.toInt()
        }
    }

    companion object
}
