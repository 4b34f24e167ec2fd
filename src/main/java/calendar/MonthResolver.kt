/*
 * Builds the resolver that picks a single month for the visible week, reading the week from the
 * calendar state.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.yearMonth

import androidx.compose.runtime.State
import java.time.LocalDate
import java.time.YearMonth
import app.upload2.isDateBetween

// Month of the visible week, or of the focused date when the week spans two months.
internal fun monthResolver(
    stateHolder: WeekCalendarState,
    focusedDate: State<LocalDate>
): (Week) -> YearMonth? = {
    val days = stateHolder.firstVisibleWeek.days
    val firstMonth = days.firstOrNull()?.date?.let { it.yearMonth }
    val lastMonth = days.lastOrNull()?.date?.let { it.yearMonth }
    if (firstMonth == lastMonth) {
        firstMonth
    } else {
        // Split week: for Mar 29–Apr 4 with focus on Apr 2 the result is April; with focus on Apr
        // 10 isDateBetween reports it outside, giving null.
        if (focusedDate.value.isDateBetween(
                days.firstOrNull()?.date,
                days.lastOrNull()?.date
            )
        ) focusedDate.value.yearMonth else null
    }
}
