/*
 * For a tapped date, scrolls the week calendar to its week unless isDateBetween places it within
 * the first visible week; null is ignored.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

import java.time.LocalDate
import app.upload2.isDateBetween

internal suspend fun dateTapSuspend(date: LocalDate?, stateHolder: WeekCalendarState) {
    if (date != null) {
        val days = stateHolder.firstVisibleWeek.days
        if (!date.isDateBetween(days.firstOrNull()?.date, days.lastOrNull()?.date)) {
            stateHolder.scrollToWeek(date)
        }
    }
}
