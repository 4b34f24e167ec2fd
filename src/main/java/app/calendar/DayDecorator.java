package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import app.state.ThemeColors;

/**
 * The base decorator class that handles common styling throughout the materialCalendarView
 */
public abstract class DayDecorator implements DayViewDecorator {

    /**
     * The date that was selected by the user
     */
    private CalendarDay selectedDate;
    /**
     * The month currently displayed in the calendar view.
     */
    private CalendarDay currentMonth;

    /**
     * Base constructor
     */
    public DayDecorator() {
        // Both fields start as today until setRange is called.
        selectedDate = CalendarDay.today();
        currentMonth = CalendarDay.today();
    }

    /**
     * Check whether a day belongs to the month currently shown.
     *
     * @param calendarDay day to compare with the active month
     * @return {@code true} when the day's month matches the currently shown month
     */
    protected boolean isSameMonth(CalendarDay calendarDay) {
        // Only the month is compared, so the same month of another year also matches.
        return calendarDay.getMonth() == currentMonth.getMonth();
    }

    /**
     * Check whether the specified day matches the user's selection.
     *
     * @param day day to compare with the selected date
     * @return {@code true} if the provided day equals the selected day
     */
    protected boolean isSelected(CalendarDay day) {
        // A null selection matches no day.
        return selectedDate != null && selectedDate.equals(day);
    }

    /**
     * Set the current month and day that the calendar is showing
     *
     * @param selectedDate selected day
     * @param currentMonth shown month
     */
    public void setRange(CalendarDay selectedDate, CalendarDay currentMonth) {
        // Callers must also refresh the calendar decorators, because the new values only affect
        // later shouldDecorate calls.
        this.selectedDate = selectedDate;
        this.currentMonth = currentMonth;
    }

    /**
     * Apply the styles
     */
    abstract void applySettings(ThemeColors colorState);
}
