/*
 * Draws the spacers between agenda events in a RecyclerView, colouring them from the current
 * theme. Two predicates look at a row's item and the next item in the AgendaAdapter:
 * getItemOffsets uses them to reserve bottom space of the divider's height, and onDraw uses the
 * same checks to paint a divider into that space. The all-day check is tried before the multi-day
 * one. While theme colours are unset no divider is painted, though the space is still reserved.
 */
package calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.state.ThemeColorsLiveData
import calendar2.CalendarItem.BadgeItem.RecurrenceBadgeItem
import calendar2.CalendarItem.DayItem
import calendar2.CalendarItem.EventItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import kotlin.math.roundToInt

class EventDividerDecoration(
    context: Context,
    private val themeColors: ThemeColorsLiveData
) : RecyclerView.ItemDecoration() {
    private val allDayDividerHeight: Int =
        context.resources.getDimension(ResourceIds.all_day_divider_height).toInt()
    private val multiDayDividerHeight: Int =
        context.resources.getDimension(ResourceIds.multi_day_divider_height).toInt()
    private val multiDayInset: Int =
        context.resources.getDimension(ResourceIds.multi_day_divider_inset).toInt()
    /**
     * Reused for every child's decorated bounds so no Rect is allocated per row.
     */
    private val tempBounds = Rect()

    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers are clipped to the padded area and span only between the
        // horizontal paddings.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0..<childCount) {
            val child: View = parent.getChildAt(i)

            if (shouldDrawAllDayDivider(child, parent)) {
                val divider: Drawable? = createAllDayDivider(parent)
                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, tempBounds)
                    // Adding translationY keeps the divider attached to rows that are being
                    // animated or moved.
                    val bottom = tempBounds.bottom + child.translationY.roundToInt()
                    // The drawable's bounds.bottom equals its height because its top is 0, so the
                    // divider fills the reserved gap from bottom minus height up to bottom.
                    divider.setBounds(left, bottom - divider.bounds.bottom, right, bottom)
                    divider.draw(canvas)
                }
            } else if (shouldDrawMultiDayDivider(child, parent)) {
                val divider: Drawable? = createMultiDayDivider(parent)
                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, tempBounds)
                    val bottom = tempBounds.bottom + child.translationY.roundToInt()
                    // Keeps the inset left and right set in createMultiDayDivider, so multi-day
                    // dividers ignore the padding-based edges.
                    val top = bottom - divider.bounds.bottom
                    divider.setBounds(
                        divider.bounds.left,
                        top,
                        divider.bounds.right,
                        bottom
                    )
                    divider.draw(canvas)
                }
            }
        }

        canvas.restore()
    }

    /**
     * Returns null while no theme colours are set; the horizontal bounds set here are replaced in
     * drawDividers.
     */
    private fun createAllDayDivider(parent: RecyclerView): Drawable? {
        val colors = themeColors.value
        if (colors != null) {
            return ColorDrawable(colors.backgroundColor).apply {
                setBounds(
                    parent.left, 0, parent.right, allDayDividerHeight
                )
            }
        }
        return null
    }

    private fun createMultiDayDivider(parent: RecyclerView): Drawable? {
        val colors = themeColors.value
        if (colors != null) {
            return ColorDrawable(colors.dividerColor).apply {
                setBounds(
                    multiDayInset,
                    0,
                    parent.width - multiDayInset,
                    multiDayDividerHeight
                )
            }
        }
        return null
    }

    private fun shouldDrawAllDayDivider(view: View, parent: RecyclerView): Boolean {
        val scanner = parent.adapter as? AgendaAdapter ?: return false
        val position = parent.getChildAdapterPosition(view)
        val item = scanner.getItem(position) as? EventItem
        val next = scanner.getItem(position + 1)
        // No divider when this row is not an event, when no next item is returned, or when a day
        // title follows.
        if (item == null || next == null || next is DayItem) {
            return false
        }
        return when (item.eventType) {
            // An all-day block ends when the next row is not an all-day event; for example, an
            // all-day event followed by a badge or a different event type gets a divider.
            EventType.ALL_DAY -> {
                next !is EventItem || next.eventType != EventType.ALL_DAY
            }

            // Every multi-day event gets this divider, so a multi-day row never reaches the
            // multi-day check in drawDividers or getItemOffsets.
            EventType.MULTI_DAY -> {
                true
            }

            else -> {
                // Other event types get this divider only before a recurrence badge.
                next is RecurrenceBadgeItem
            }
        }
    }

    private fun shouldDrawMultiDayDivider(view: View, parent: RecyclerView): Boolean {
        val scanner = parent.adapter as? AgendaAdapter ?: return false
        val position = parent.getChildAdapterPosition(view)
        val item = scanner.getItem(position) as? EventItem
        val next = scanner.getItem(
            position + 1
        ) as? EventItem
        // True for two consecutive events of the same type that the all-day check did not already
        // claim, such as two ALL_DAY events in a row.
        return item != null && next != null && item.eventType == next.eventType
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Checked in the same order as drawDividers so the offset matches the divider chosen
        // there.
        if (shouldDrawAllDayDivider(view, parent)) {
            outRect.bottom = allDayDividerHeight
        } else if (shouldDrawMultiDayDivider(view, parent)) {
            outRect.bottom = multiDayDividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        drawDividers(canvas, parent)
    }
}
