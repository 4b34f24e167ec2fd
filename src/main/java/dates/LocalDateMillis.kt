package dates

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Epoch milliseconds of the first instant of this date in the device zone.
 */
fun LocalDate.toStartMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Epoch milliseconds of the last instant of this date in the device zone, one millisecond before
 * the next day starts.
 */
fun LocalDate.toEndMillis(): Long =
    atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
