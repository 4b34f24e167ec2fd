package util2

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The last moment of this date in the system zone: where a multi-day event is shown on a day
 * before its real end, it reports as ending with that day.
 */
fun LocalDate.getZonedDate(): ZonedDateTime = atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())
