/*
 * Sizes and shapes cards in a horizontal RecyclerView. After the inherited spacing offsets are
 * applied, each card is fixed at a minimum width when the cards can't all fit; otherwise every
 * card gets an equal share of the content width. The minimum width depends on the item's view
 * type. The outline is rounded only at the start of the first card, the end of the last card, or
 * all around for a lone card.
 */
package app.visualization

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.R2
import com.zennetec.mobilesky.utils.SpacingItemDecoration
import app.upload2.setRoundedCornerOutline

class HorizontalCardItemDecoration(context: Context) :
    SpacingItemDecoration(
        context,
        context.resources.getDimension(R2.dimen.chart_card_spacing),
        0,
        0,
        false,
    ) {
    /**
     * Despite the name, this value is used as the outline corner radius.
     */
    private val edgeMargin = context.resources.getDimension(R2.dimen.chart_card_corner_radius)
    private val itemSpacing = context.resources.getDimensionPixelSize(R2.dimen.chart_card_width)
    private val headerSpacing = context.resources.getDimensionPixelSize(R2.dimen.chart_header_card_width)

    /**
     * Returns the minimum card width: both header view types use the header card width, and any
     * other type uses the regular card width.
     */
    private fun spacingForItemType(itemType: Int): Int =
        when (itemType) {
            HeaderStyle.DURATION_HEADER.value -> headerSpacing

            HeaderStyle.LONG_HEADER_WITH_SUBTITLE.value -> headerSpacing

            else -> itemSpacing
        }

    private fun applyCardMargins(
        isLast: Boolean,
        isFirst: Boolean,
        view: View,
    ) {
        when {
            isFirst -> {
                view.setRoundedCornerOutline(
                    radius = edgeMargin,
                    gravity = Gravity.START,
                )
            }
            isLast -> {
                view.setRoundedCornerOutline(
                    radius = edgeMargin,
                    gravity = Gravity.END,
                )
            }
            else -> {
                view.setRoundedCornerOutline(
                    radius = 0f,
                    gravity = 0,
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        val itemCount = state.itemCount
        // super has already filled outRect before this early return on a missing adapter or an
        // empty list.
        if (adapter == null || itemCount == 0) return
        val position = parent.getChildAdapterPosition(view)
        val minItemWidthForCalculations = spacingForItemType(adapter.getItemViewType(position))
        val spacingMultiplier = if (isLastItemPaddingEnabled) itemCount else itemCount - 1
        val totalSpacing = spacingMultiplier * spacing
        val recyclerContentWidth = parent.width - parent.paddingStart - parent.paddingEnd
        val totalMinWidthNeeded = (minItemWidthForCalculations * itemCount) + totalSpacing

        // Example with last-item padding off: 3 items, spacing 16, minimum 300 and content width
        // 800 need 300*3+32 = 932 > 800, so each card is fixed at 300 and the row scrolls. At
        // content width 1000, each card instead gets (1000-32)/3 = 322.67, truncated to 322. A
        // single item always takes the flex branch.
        if (totalMinWidthNeeded > recyclerContentWidth && itemCount > 1) {
            // Fix width for scrolling
            val targetWidth = minItemWidthForCalculations
            // Layout is requested only when the width actually changes, so offset passes on an
            // already-sized card don't trigger more layouts.
            if (view.layoutParams?.width != targetWidth) {
                view.layoutParams?.width = targetWidth
                view.requestLayout()
            }
        } else {
            val flexWidth =
                (recyclerContentWidth.toFloat() - (spacingMultiplier * spacing)) / itemCount
            if (view.layoutParams?.width != flexWidth.toInt()) {
                view.layoutParams?.width = flexWidth.toInt()
                view.requestLayout()
            }
        }
        if (itemCount == 1) {
            view.setRoundedCornerOutline(
                radius = edgeMargin,
                gravity = 0,
            )
        } else {
            applyCardMargins(
                position == itemCount - 1,
                position == 0,
                view,
            )
        }
    }
}
