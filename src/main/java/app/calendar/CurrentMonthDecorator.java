package app.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.state.ThemeColors;

/**
 * CurrentMonthDecorator is used to style the CalendarDays in the current month
 */
public class CurrentMonthDecorator extends DayDecorator {
    /**
     * Style used to show days belonging to the currently visible month.
     */
    private ForegroundColorSpan color;

    /**
     * Create a decorator that will apply a span to days belonging to the current month.
     *
     * @param color color used for days in the current month
     */
    public CurrentMonthDecorator(ForegroundColorSpan color) {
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
        color = new ForegroundColorSpan(colorState.getTextColor());
    }

    /**
     * Decide if a day should be decorated
     *
     * @param day the day to check
     * @return true if we should decorate
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Together with the out-of-month and today decorators, each day gets exactly one
        // text-colour decorator.
        return day != null && !day.equals(CalendarDay.today()) && !isSelected(day) && isSameMonth(day);
    }
}
