package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 45, the rule the month view rests on: the days that have items (the view model's available
 * dates) get a dot, except the day the user has selected, whose items show below the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarDaysJobTest {

    @Test
    public void daysWithItemsGetADotExceptTheSelectedDay() {
        DotDecorator dots = new DotDecorator(0xFF0000FF, 4f);
        dots.replaceDates(List.of(LocalDate.of(2025, 3, 14), LocalDate.of(2025, 3, 20), LocalDate.of(2025, 3, 20)));
        dots.setRange(CalendarDay.from(2025, 2, 14), CalendarDay.from(2025, 2, 1));

        assertFalse("selected", dots.shouldDecorate(CalendarDay.from(2025, 2, 14)));
        assertTrue(dots.shouldDecorate(CalendarDay.from(2025, 2, 20)));
        assertFalse("no items", dots.shouldDecorate(CalendarDay.from(2025, 2, 21)));
        assertFalse("same day, next month", dots.shouldDecorate(CalendarDay.from(2025, 3, 20)));

        // New data replaces the old days.
        dots.replaceDates(List.of(LocalDate.of(2025, 3, 21)));
        assertFalse(dots.shouldDecorate(CalendarDay.from(2025, 2, 20)));
        assertTrue(dots.shouldDecorate(CalendarDay.from(2025, 2, 21)));
    }
}
