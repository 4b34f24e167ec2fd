package app.upload2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * First day of the week for a locale (its region's convention), and a day-in-range check used by
 * the calendar when deciding whether a date is already on screen.
 */
object FirstDayOfWeekResolver {
    fun firstDayOfWeek(locale: Locale): DayOfWeek = WeekFields.of(locale).firstDayOfWeek

    fun resolve(locale: Locale): DayOfWeek = firstDayOfWeek(locale)

    /**
     * False when either end is missing; otherwise true for start <= date <= end.
     */
    fun isInRange(date: LocalDate, start: LocalDate?, end: LocalDate?): Boolean =
        start != null && end != null && !date.isBefore(start) && !date.isAfter(end)
}
