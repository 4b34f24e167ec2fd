package app.calendar;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.state.ThemeColors;

/**
 * Style the CalendarDay representing today
 */
public class TodayDecorator extends DayDecorator {

    /**
     * Text color span used for today.
     */
    private ForegroundColorSpan color;

    /**
     * A span object representing the 'bolded' properties of this day
     */
    private final StyleSpan boldStyle;

    /**
     * Initialise the style span operators
     */
    TodayDecorator(int color) {
        super();
        this.color = new ForegroundColorSpan(color);
        // Bold is fixed; only the colour is replaced when the theme changes.
        this.boldStyle = new StyleSpan(Typeface.BOLD);
    }

    /**
     * Decorate a day with a custom appearance
     *
     * @param view View to decorate
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(this.color);
        view.addSpan(this.boldStyle);
    }

    /**
     * Apply the styles
     */
    @Override
    void applySettings(ThemeColors colorState) {
        // The bold span is kept, and today's colour follows the accent colour.
        this.color = new ForegroundColorSpan(colorState.getAccentColor());
    }

    /**
     * Decide if a day should be decorated
     *
     * @param day the day to check
     * @return true if we should decorate
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // When today is selected, the selected decorator styles it instead.
        return day != null && day.equals(CalendarDay.today()) && !isSelected(day);
    }
}
