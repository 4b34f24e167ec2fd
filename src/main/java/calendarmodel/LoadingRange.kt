package calendarmodel

import java.time.LocalDate

/**
 * The dates around a selected date that the agenda covers: [first] to [last] were scanned, and
 * [startLoad] to [endLoad] still need their events loaded (null when all are loaded).
 */
data class LoadingRange(
    val first: LocalDate,
    val last: LocalDate,
    val startLoad: LocalDate?,
    val endLoad: LocalDate?,
    val eventlessDates: List<LocalDate>,
    val eventsCount: Int
)
