package com.zennetec.nowviews.dateTimePickers.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.MonthView;

/**
 * A calendar-like view displaying a specified month and the appropriate selectable day numbers
 * within the specified month.
 */
public class SimpleThemeableMonthView extends MonthView {
    public SimpleThemeableMonthView(Context context, AttributeSet attrs, DatePickerController controller) {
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
    public void drawMonthDay(Canvas canvas, int year, int month, int day, int x, int y,
                                      int startX, int stopX, int startY, int stopY) {
        // The selected circle is centred a third of a cell height above the text baseline y.
        if (mSelectedDay == day) {
            canvas.drawCircle(x, y - (MINI_DAY_NUMBER_TEXT_SIZE / 3), DAY_SELECTED_CIRCLE_SIZE, mSelectedCirclePaint);
        }

        // The small highlight marker sits below the number and is skipped for the selected day,
        // which already has its circle.
        if (isHighlighted(year, month, day) && mSelectedDay != day) {
            canvas.drawCircle(x, (y + MINI_DAY_NUMBER_TEXT_SIZE) - DAY_HIGHLIGHT_CIRCLE_MARGIN, DAY_HIGHLIGHT_CIRCLE_SIZE, mSelectedCirclePaint);
            mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // Colour precedence is disabled, then selected, then today (only when mHasToday is set),
        // then highlighted, then normal. A disabled day keeps the typeface chosen above, even when
        // it is selected.
        if (mController.isOutOfRange(year, month, day)) {
            mMonthNumPaint.setColor(mDisabledDayTextColor);
        } else if (mSelectedDay == day) {
            mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mMonthNumPaint.setColor(mSelectedDayTextColor);
        } else if (mHasToday && mToday == day) {
            mMonthNumPaint.setColor(mTodayNumberColor);
        } else {
            int textColor = isHighlighted(year, month, day) ? mHighlightedDayTextColor : mDayTextColor;
            mMonthNumPaint.setColor(textColor);
        }
        // Formatting with the controller's locale renders digits in that locale's numbering
        // system.
        canvas.drawText(String.format(mController.getLocale(), "%d", day), x, y, mMonthNumPaint);
    }
}
