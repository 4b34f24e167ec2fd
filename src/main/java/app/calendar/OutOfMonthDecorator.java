package app.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.state.ThemeColors;

import app.util.ColorUtils2;

/**
 * OutOfMonthDecorator is used to show CalendarDays in the previous and following months
 */
public class OutOfMonthDecorator extends DayDecorator {

    /**
     * Color used to style out-of-month decorations.
     */
    private ForegroundColorSpan color;

    /**
     * Create a decorator that will apply a color to the days outside of the current month.
     *
     * @param color color used to draw days outside of the current month
     */
    public OutOfMonthDecorator(ForegroundColorSpan color) {
        this.color = color;
    }

    /**
     * Decorate a day with a custom appearance
     *
     * @param view View to decorate
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(color);
    }

    /**
     * Apply the styles
     */
    @Override
    void applySettings(ThemeColors colorState) {
        // Out-of-month text uses the theme's text colour at 25% alpha, so it looks faded next to
        // current-month days.
        color = new ForegroundColorSpan(ColorUtils2.withAlpha(colorState.getTextColor(), 0.25f));
    }

    /**
     * Decide if a day should be decorated
     *
     * @param day the day to check
     * @return true if we should decorate
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Today and the selected day are left out so their own decorators style them without
        // clashing colours.
        return day != null && !isSameMonth(day) && !isSelected(day) && !day.equals(CalendarDay.today());
    }

}
