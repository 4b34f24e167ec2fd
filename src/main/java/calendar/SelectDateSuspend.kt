/*
 * Scrolls the week calendar to the date's week unconditionally, without checking the visible
 * range.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

import java.time.LocalDate

internal suspend fun selectDateSuspend(stateHolder: WeekCalendarState, date: LocalDate) {
    stateHolder.scrollToWeek(date)
}
