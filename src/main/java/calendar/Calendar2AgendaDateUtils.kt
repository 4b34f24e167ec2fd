package calendar

import calendar2.CalendarItem
import javax.inject.Inject

/**
 * Date lookups over the agenda rows: the rows are ordered by date, each date opening with its day
 * row.
 */
class Calendar2AgendaDateUtils @Inject constructor() {

    /** Position of the day row of the given date, or -1. */
    fun findDayPosition(items: List<CalendarItem>, date: java.time.LocalDate): Int =
        items.indexOfFirst { it is CalendarItem.DayItem && it.date == date }

    /** Position of the first row on or after the given date, or -1 when every row is earlier. */
    fun findPositionOnOrAfter(items: List<CalendarItem>, date: java.time.LocalDate): Int =
        items.indexOfFirst { !it.date.isBefore(date) }

    /** Spoken index of an event among the events of its date, for example "2 of 5". */
    fun eventIndexLabel(items: List<CalendarItem>, position: Int): String {
        val date = items[position].date
        val events = items.filter { it is CalendarItem.EventItem && it.date == date }
        return "${events.indexOf(items[position]) + 1} of ${events.size}"
    }
}
