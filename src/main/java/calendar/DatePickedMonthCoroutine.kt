/*
 * Scrolls the calendar to a date's month unless the selected flag is set.
 */
package calendar

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.yearMonth

import androidx.compose.runtime.State
import java.time.LocalDate

internal suspend fun datePickedMonthCoroutine(
    item: LocalDate?,
    selected: State<Boolean>,
    dataSource: CalendarState
) {
    // A null date does nothing.
    item?.let {
        it.yearMonth?.let { month ->
            if (!selected.value) {
                dataSource.scrollToMonth(month)
            }
        }
    }
}
