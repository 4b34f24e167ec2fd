/*
 * Scrolls the calendar state to the month held in the given state.
 */
package calendar

import com.kizitonwose.calendar.compose.CalendarState

import androidx.compose.runtime.State
import calendar2.CalendarViewType
import java.time.YearMonth

internal suspend fun calendarMonthRefreshCoroutine(
    viewType: CalendarViewType,
    month: State<YearMonth?>,
    dataSource: CalendarState
) {
    // A null month leaves the calendar where it is; viewType is not read.
    month.value?.let {
        dataSource.scrollToMonth(it)
    }
}
