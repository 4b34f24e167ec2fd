package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import app.state.ThemeColors;

import java.time.LocalDate;
import java.util.Collection;
import java.util.HashSet;

/**
 * Draws a dot under every stored date except the selected day.
 */
public class DotDecorator extends DayDecorator {

    private final HashSet<CalendarDay> dates;
    private final float radius;
    /**
     * Not final because applySettings swaps in a span carrying the theme's accent colour.
     */
    private DotSpan dotSpan;

    DotDecorator(int color, float radius) {
        dates = new HashSet<>();
        this.radius = radius;
        // The constructor colour only lasts until the first applySettings call.
        dotSpan = new DotSpan(this.radius, color);
    }

    /**
     * Decorate a day with a custom appearance
     *
     * @param view View to decorate
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(dotSpan);
    }

    /**
     * @param day {@linkplain CalendarDay} to possibly decorate
     * @return {@code true} if this decorates the given CalendarDay
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The selected day is skipped so its own styling is not mixed with the dot.
        return !isSelected(day) && dates.contains(day);
    }

    /**
     * Apply the styles
     */
    @Override
    void applySettings(ThemeColors colorState) {
        // The radius is kept; only the colour follows the theme.
        dotSpan = new DotSpan(this.radius, colorState.getAccentColor());
    }

    /**
     * @param day {@link CalendarDay} to check
     * @return true if this decorator has been set to decorate the specified day
     */
    protected boolean containsDate(CalendarDay day) {
        return dates.contains(day);
    }

    /**
     * Set the dates that will be decorated
     *
     * @param dateObjects Dates to decorate
     */
    public void replaceDates(Collection<LocalDate> dateObjects) {
        // Clearing first makes this a full replace, and null leaves the set empty. Duplicate dates
        // collapse in the set.
        dates.clear();
        if (dateObjects != null) {
            for (final LocalDate dateObject : dateObjects) {
                dates.add(CalendarDay.from(dateObject.getYear(), dateObject.getMonthValue() - 1, dateObject.getDayOfMonth()));
            }
        }
    }
}
