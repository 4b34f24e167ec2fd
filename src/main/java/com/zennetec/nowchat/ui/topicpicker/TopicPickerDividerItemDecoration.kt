/*
 * A RecyclerView decoration that reserves space under each row and paints the divider into it,
 * skipping the adapter's last position. getItemOffsets and onDraw use the same last-row test, so
 * rows that get space are the rows that get a divider.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every row of a topic list but the last, tinted with [color] when given.
 */
class TopicPickerDividerItemDecoration(
    divider: Drawable?,
    color: Int?,
) : RecyclerView.ItemDecoration() {

    /**
     * `mutate()` gives this decoration its own drawable state, so the tint does not spread to
     * other users of the same drawable. A null colour keeps the drawable's own tint.
     */
    private val divider: Drawable? = divider?.mutate()?.also { drawable ->
        color?.let { DrawableCompat.setTint(drawable, it) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count is taken as 0, so the last position is -1 and no row counts as
        // last. Example: with 5 items, position 4 gets a bottom offset of 0 and positions 0 to 3
        // get the divider's intrinsic height.
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (isLast) 0 else divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no divider nothing is drawn, and getItemOffsets reserves 0 px in that case.
        val drawable = divider ?: return
        // The divider spans the list's width inside its left and right padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each divider starts below the child's bottom margin and is one intrinsic height
            // tall.
            val top = child.bottom + params.bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
