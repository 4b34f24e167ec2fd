/*
 * Holds the result of working out which dates to load: the iterated date range, an optional start
 * and end date to load, the dates found to have no events, and an event count. Only the two load
 * bounds are exposed, while toString prints every field.
 */
package app.calendar2

import java.time.LocalDate

class EventLoadRange(
    private val iteratedRangeStartDate: LocalDate,
    private val iteratedRangeEndDate: LocalDate,
    private val startDateToLoad: LocalDate?,
    private val endDateToLoad: LocalDate?,
    private val eventlessDates: List<LocalDate>,
    private val totalEventCountForLoading: Int
) {
    fun getStartDateToLoad(): LocalDate? {
        return startDateToLoad
    }

    fun getEndDateToLoad(): LocalDate? {
        return endDateToLoad
    }

    override fun toString(): String {
        return "iteratedRangeStartDate = $iteratedRangeStartDate | iteratedRangeEndDate = $iteratedRangeEndDate | startDateToLoad = $startDateToLoad | endDateToLoad = $endDateToLoad | totalEventCountForLoading = $totalEventCountForLoading | eventlessDates = $eventlessDates"
    }
}
