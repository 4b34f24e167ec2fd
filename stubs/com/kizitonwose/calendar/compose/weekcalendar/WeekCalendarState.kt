// Stand-in for the Calendar library's week pager state (com.kizitonwose.calendar:compose, see ../Calendar.kt): the
// weeks between two dates, one page each, computed by the library's data module; only the members the app calls.
package com.kizitonwose.calendar.compose.weekcalendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.data.getWeekCalendarAdjustedRange
import com.kizitonwose.calendar.data.getWeekCalendarData
import com.kizitonwose.calendar.data.getWeekIndex
import com.kizitonwose.calendar.data.getWeekIndicesCount
import java.time.DayOfWeek
import java.time.LocalDate

/** The weeks that hold the days from startDate to endDate, one page each. */
@Stable
class WeekCalendarState internal constructor(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    firstDayOfWeek: DayOfWeek,
) {
    private val range = getWeekCalendarAdjustedRange(startDate, endDate, firstDayOfWeek)
    internal val weekCount = getWeekIndicesCount(range.startDateAdjusted, range.endDateAdjusted)
    internal val listState = LazyListState(indexOf(firstVisibleWeekDate))

    internal fun weekAt(index: Int): Week =
        getWeekCalendarData(range.startDateAdjusted, index, startDate, endDate).week

    /** The week whose page is shown first. */
    val firstVisibleWeek: Week get() = weekAt(listState.firstVisibleItemIndex)

    suspend fun scrollToWeek(date: LocalDate) = listState.scrollToItem(indexOf(date))

    suspend fun animateScrollToWeek(date: LocalDate) = listState.animateScrollToItem(indexOf(date))

    private fun indexOf(date: LocalDate) = getWeekIndex(range.startDateAdjusted, date).coerceIn(0, weekCount - 1)
}

@Composable
fun rememberWeekCalendarState(
    startDate: LocalDate,
    endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    firstDayOfWeek: DayOfWeek,
): WeekCalendarState = remember(startDate, endDate, firstVisibleWeekDate, firstDayOfWeek) {
    WeekCalendarState(startDate, endDate, firstVisibleWeekDate, firstDayOfWeek)
}
