/*
 * Date helpers built on java.time. They turn a LocalDate into the first or last instant of that
 * day in the device's default time zone. They also find the seven-day week that holds a date for a
 * given first day of week, test dates and months against ranges, and step through dates up to an
 * end date, inclusive.
 */
package app.upload2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit
import java.time.temporal.WeekFields
import java.util.Locale

fun LocalDate.toStartOfDayMillis(): Long = toStartOfDay()
    .toInstant()
    .toEpochMilli()

fun LocalDate.toStartOfDay(): ZonedDateTime = atStartOfDay(ZoneId.systemDefault())

fun LocalDate.toEndOfDay(): ZonedDateTime = atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())

fun LocalDate.toEndOfDayMillis(): Long = toEndOfDay()
    .toInstant()
    .toEpochMilli()

fun YearMonth.firstDayOfMonth(): LocalDate = LocalDate.of(year, month, 1)

/**
 * Counts days forward from this day to other, wrapping past the week's end. Adding 7 keeps the
 * remainder non-negative: SUNDAY (7) to TUESDAY (2) gives (2 - 7 + 7) % 7 = 2.
 */
fun DayOfWeek.daysUntil(other: DayOfWeek) = (other.value - this.value + 7) % 7

fun Locale.firstDayOfWeekFor(): DayOfWeek = WeekFields.of(this).firstDayOfWeek

fun LocalDate.weekRange(firstDayOfWeek: DayOfWeek): Pair<LocalDate, LocalDate> {
    // Steps back to the most recent firstDayOfWeek. A Thursday with Monday first subtracts 3 days,
    // so the range runs Monday to Sunday.
    val daysToSubtract = firstDayOfWeek.daysUntil(dayOfWeek).toLong()
    val start = minusDays(daysToSubtract)
    val end = start.plusDays(6)
    return start to end
}

/**
 * False if either bound is null; otherwise both bounds are inclusive.
 */
fun LocalDate.isDateBetween(startDate: LocalDate?, endDate: LocalDate?) =
    startDate != null && endDate != null &&
        !isBefore(startDate) && !isAfter(endDate)

/**
 * The bounds may come in either order, and both ends count as inside.
 */
fun YearMonth.isMonthBetween(firstMonth: YearMonth, secondMonth: YearMonth): Boolean {
    val earliestMonth = if (firstMonth.isBefore(secondMonth)) firstMonth else secondMonth
    val latestMonth = if (firstMonth.isBefore(secondMonth)) secondMonth else firstMonth
    return !isBefore(earliestMonth) && !isAfter(latestMonth)
}

fun LocalDate.forEachDate(
    endDate: LocalDate,
    toAdd: Long = 1L,
    temporalUnit: TemporalUnit = ChronoUnit.DAYS,
    onEach: (LocalDate) -> Unit,
) {
    var current = this
    // The end date is inclusive; if this date is already after endDate, onEach is never called.
    while (!current.isAfter(endDate)) {
        onEach(current)
        current = current.plus(toAdd, temporalUnit)
    }
}
