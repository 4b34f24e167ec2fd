/*
 * Scrolls the week calendar to a date only when it falls outside the first visible week's day
 * range; a null date does nothing.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

import java.time.LocalDate
import app.upload2.isDateBetween

internal suspend fun dateSelectionSuspend(date: LocalDate?, stateHolder: WeekCalendarState) {
    if (date != null) {
        val days = stateHolder.firstVisibleWeek.days
        if (!date.isDateBetween(days.firstOrNull()?.date, days.lastOrNull()?.date)) {
            stateHolder.scrollToWeek(date)
        }
    }
}
