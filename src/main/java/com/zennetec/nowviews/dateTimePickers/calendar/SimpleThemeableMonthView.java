package com.zennetec.nowviews.dateTimePickers.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * A calendar-like view displaying a specified month and the appropriate selectable day numbers
 * within the specified month.
 */
public class SimpleThemeableMonthView extends ThemeableMonthView {
    public SimpleThemeableMonthView(Context context, AttributeSet attrs, CalendarController controller) {
        super(context, attrs, controller);
    }

    /**
     * Draws the day number, highlighted appropriately.
     *
     * @param canvas          The canvas to draw on
     * @param year            The year of this month
     * @param month           The month being drawn
     * @param day             The day number of this day
     * @param x               The x position to draw the day at
     * @param y               The y position to draw the day at
     * @param startX          The left edge of the cell
     * @param stopX           The right edge of the cell
     * @param startY          The top edge of the cell
     * @param stopY           The bottom edge of the cell
     */
    @Override
    public void drawDayCell(Canvas canvas, int year, int month, int day, int x, int y,
                                      int startX, int stopX, int startY, int stopY) {
        // The selected circle is centred a third of a cell height above the text baseline y.
        if (selectedDay == day) {
            canvas.drawCircle(x, y - (ThemeableMonthView.cellHeight / 3), ThemeableMonthView.selectedCircleRadius, circlePaint);
        }

        // The small highlight marker sits below the number and is skipped for the selected day,
        // which already has its circle.
        if (isHighlighted(year, month, day) && selectedDay != day) {
            canvas.drawCircle(x, (y + ThemeableMonthView.cellHeight) - ThemeableMonthView.highlightCircleOffset, ThemeableMonthView.highlightCircleRadius, circlePaint);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // Colour precedence is disabled, then selected, then today (only when showToday is set),
        // then highlighted, then normal. A disabled day keeps the typeface chosen above, even when
        // it is selected.
        if (controller.isDisabledDay(year, month, day)) {
            textPaint.setColor(disabledTextColor);
        } else if (selectedDay == day) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            textPaint.setColor(selectedTextColor);
        } else if (showToday && today == day) {
            textPaint.setColor(todayTextColor);
        } else {
            int textColor = isHighlighted(year, month, day) ? highlightedTextColor : normalTextColor;
            textPaint.setColor(textColor);
        }
        // Formatting with the controller's locale renders digits in that locale's numbering
        // system.
        canvas.drawText(String.format(controller.getLocale(), "%d", day), x, y, textPaint);
    }
}
