/*
 * Passes the first visible week through the resolver and reports the resulting month to the view
 * model; a null month skips the update.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.Week

import java.time.YearMonth

internal suspend fun monthChangeSuspend(
    resolver: (Week) -> YearMonth?,
    stateHolder: WeekCalendarState,
    viewModel: CalendarViewModel,
) {
    resolver(stateHolder.firstVisibleWeek)?.let { month ->
        viewModel.onDatePickerVisibleMonthChange(month)
    }
}
