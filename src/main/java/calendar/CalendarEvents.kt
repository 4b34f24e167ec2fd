package calendar

import java.time.LocalDate

/**
 * The number of events on each date the date picker shows; a date that is absent has none.
 */
data class CalendarEvents(val counts: Map<LocalDate, Int>)
