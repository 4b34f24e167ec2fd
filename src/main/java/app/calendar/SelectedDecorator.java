package app.calendar;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.state.ThemeColors;

/**
 * Encapsulate the styling of the selected CalendarDay in the calendar
 */
public class SelectedDecorator extends DayDecorator {

    /**
     * The selected colored background drawable.
     */
    private final Drawable background;
    /**
     * The color used to render the selected day's label text.
     */
    private ForegroundColorSpan selectedColor;

    /**
     * @param selectedDrawable background drawable applied to the selected day
     * @param selectedColor    text color applied to the selected day
     */
    public SelectedDecorator(Drawable selectedDrawable, ForegroundColorSpan selectedColor) {
        background = selectedDrawable;
        this.selectedColor = selectedColor;
    }

    /**
     * Decorate a day with a custom appearance
     *
     * @param view View to decorate
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(selectedColor);

        // A null background means only the text colour is applied.
        if (background != null) {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Apply the styles
     */
    @Override
    void applySettings(ThemeColors colorState) {
        // The drawable is tinted in place, with no null check here, so applySettings needs a
        // non-null background.
        background.setTint(colorState.getAccentColor());
        // Text uses the on-accent colour so it stays readable over the accent-tinted background.
        selectedColor = new ForegroundColorSpan(colorState.getOnAccentColor());
    }

    /**
     * Decide if a day should be decorated
     *
     * @param day the day to check
     * @return true if we should decorate
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day != null && isSelected(day);
    }

}
