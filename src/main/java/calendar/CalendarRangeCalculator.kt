/*
 * Chooses which calendar dates to fetch events for around a selected date, aiming to gather up to
 * one page of events while covering a minimum pixel height. getRangeForLoadingEvents scans forward
 * from the selected date, then backward from the day before, with both scans sharing a running
 * event total. A direction is extended toward a 30-day preload border when its first scan ended
 * without meeting already loaded events. counters gives the event count per date, and eventsMap
 * holds the dates already loaded. A date missing from counters makes the whole calculation return
 * null.
 */
package calendar

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import calendar2.CalendarItem
import calendarmodel.LoadingRange
import logging.Logger2
import java.time.LocalDate
import java.util.TreeMap
import java.util.TreeSet

class CalendarRangeCalculator(
        private val pageSize: Int,
        val minCoveredAreaPx: Int,
        private val dateTitleHeightPx: Int,
        private val eventlessDateDividerHeightPx: Int,
        private val itemViewMinHeightPx: Int,
        private val firstDateOfCalendar: LocalDate,
        private val lastDateOfCalendar: LocalDate
) {
    /**
     * Builds a calculator from the same arguments in the same order, adding no logic of its own.
     */
    class Factory {
        fun create(
                pageSize: Int,
                minCoveredAreaPx: Int,
                dateTitleHeightPx: Int,
                eventlessDateDividerHeightPx: Int,
                itemViewMinHeightPx: Int,
                firstDateOfCalendar: LocalDate,
                lastDateOfCalendar: LocalDate
        ): CalendarRangeCalculator {
            return CalendarRangeCalculator(
                    pageSize,
                    minCoveredAreaPx,
                    dateTitleHeightPx,
                    eventlessDateDividerHeightPx,
                    itemViewMinHeightPx,
                    firstDateOfCalendar,
                    lastDateOfCalendar
            )
        }
    }

    /**
     * Estimated pixel height of one date. With title 40, divider 10 and item 60, an eventless date
     * gives 40 + 10 = 50, and a date with 3 events gives 40 + 180 = 220.
     */
    private fun calculateHeight(count: Int): Int {
        // If count is non-zero we reserve the minimal item height for each event
        // If count is zero we get the divider height
        // Then each date is also preceded by the date title
        return dateTitleHeightPx + if (count == 0) eventlessDateDividerHeightPx
        else itemViewMinHeightPx * count
    }

    /**
     * Height per rendered row: a DayItem takes the date title height, a LoadingItem the eventless
     * divider height, and any other item the minimal event height.
     */
    fun getItemHeight(item: CalendarItem): Int {
        return if (item is CalendarItem.DayItem) {
            dateTitleHeightPx
        } else if (item is CalendarItem.LoadingItem) {
            eventlessDateDividerHeightPx
        } else {
            itemViewMinHeightPx
        }
    }

    /**
     * first and last span every iterated date, including loaded and eventless ones. startLoad and
     * endLoad bound only the dates that still need loading and are null when none do.
     */
    fun getRangeForLoadingEvents(
            counters: Map<LocalDate, Int>,
            eventsMap: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>>,
            selectedDate: LocalDate
    ): LoadingRange? {
        // Bottom rule:
        // 1. If difference between selected date and first calendar date is less
        //    than the preload dates constant - we start at first calendar date
        // 2. Otherwise, we should start at selectedDate - preloadDates
        val firstIterationStartDate = if (firstDateOfCalendar.isAfter(selectedDate.minusDays(PRELOAD_DAYS))) {
            firstDateOfCalendar
        } else {
            selectedDate.minusDays(PRELOAD_DAYS)
        }
        // Top rule:
        // 1. If difference between selected date and last calendar date is less
        //    than the preload dates constant - we end at last calendar date
        // 2. Otherwise, we should end at selectedDate + preloadDates
        val lastIterationEndDate = if (lastDateOfCalendar.isBefore(selectedDate.plusDays(PRELOAD_DAYS))) {
            lastDateOfCalendar
        } else {
            selectedDate.plusDays(PRELOAD_DAYS)
        }
        // These borders limit only the extension scans; the page-full scans are bounded by page
        // size, covered height and the counters map.
        val datesToLoad = TreeSet<LocalDate>()
        val iteratedDates = TreeSet<LocalDate>()
        val eventlessDates = ArrayList<LocalDate>()

        // The forward scan starts at selectedDate itself, with no events counted yet.
        val forwardResult = scanRangeUntilPageFull(
            counters,
            eventsMap,
            0,
            selectedDate,
            true
        ) ?: return null
        datesToLoad.addAll(forwardResult.datesToLoad)
        iteratedDates.addAll(forwardResult.iteratedDates)
        eventlessDates.addAll(forwardResult.eventlessDates)
        var totalAccumulatedEvents = forwardResult.totalEventsCount
        val shouldIterateAgainForward = forwardResult.shouldIterateAgainInThisDirection


        // The backward scan starts from the forward total, so both directions together stop at
        // pageSize. It begins the day before selectedDate so that date is not scanned twice.
        val backwardResult = scanRangeUntilPageFull(
                counters, eventsMap, totalAccumulatedEvents, selectedDate.minusDays(1), false
        ) ?: return null

        datesToLoad.addAll(backwardResult.datesToLoad)
        iteratedDates.addAll(backwardResult.iteratedDates)
        eventlessDates.addAll(backwardResult.eventlessDates)

        totalAccumulatedEvents = backwardResult.totalEventsCount
        val shouldIterateAgainBackward = backwardResult.shouldIterateAgainInThisDirection
        // Extensions ignore the height limit and run day by day until pageSize or the border is
        // reached. The forward extension runs first, and its total carries into the backward one.
        if (shouldIterateAgainForward) {
            val extendedForwardResult = scanRangeUntilBorder(
                    counters = counters,
                    eventsMap = eventsMap,
                    totalEventsCount = totalAccumulatedEvents,
                    iterationStartDate = iteratedDates.last().plusDays(1),
                    border = lastIterationEndDate,
                    forward = true
            ) ?: return null
            datesToLoad.addAll(extendedForwardResult.datesToLoad)
            iteratedDates.addAll(extendedForwardResult.iteratedDates)
            eventlessDates.addAll(extendedForwardResult.eventlessDates)
            totalAccumulatedEvents = extendedForwardResult.totalEventsCount
        }
        if (shouldIterateAgainBackward) {
            val extendedBackwardResult = scanRangeUntilBorder(
                    counters = counters,
                    eventsMap = eventsMap,
                    totalEventsCount = totalAccumulatedEvents,
                    iterationStartDate = iteratedDates.first().minusDays(1),
                    border = firstIterationStartDate,
                    forward = false
            ) ?: return null
            datesToLoad.addAll(extendedBackwardResult.datesToLoad)
            iteratedDates.addAll(extendedBackwardResult.iteratedDates)
            eventlessDates.addAll(extendedBackwardResult.eventlessDates)
            totalAccumulatedEvents = extendedBackwardResult.totalEventsCount
        }

        return LoadingRange(
                first = iteratedDates.first(),
                last = iteratedDates.last(),
                startLoad = datesToLoad.firstOrNull(),
                endLoad = datesToLoad.lastOrNull(),
                eventlessDates,
                totalAccumulatedEvents
        )
    }


    /**
     * Walks one day at a time until the total reaches pageSize, the height reaches
     * minCoveredAreaPx, or a loaded date with events is met after something was accumulated. E.g.
     * with pageSize 20, forward from D with D:5 unloaded, D+1:0 and D+2:8 loaded: D adds 5, D+1 is
     * eventless, and D+2 stops the scan with shouldIterateAgain false.
     */
    private fun scanRangeUntilPageFull(
        counters: Map<LocalDate, Int>,
        eventsMap: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>>,
        totalEventsCount: Int, // the value of how much has already been counted
        iterationStartDate: LocalDate,
        forward: Boolean
): ScanResult? {
    var currentDate = iterationStartDate
    var datesCoveredHeight = 0
    var totalAccumulatedEvents = totalEventsCount

    var shouldIterateAgain = true
    val iteratedDates = TreeSet<LocalDate>()
    val datesToLoad = TreeSet<LocalDate>()
    val eventlessDates = ArrayList<LocalDate>()

    while (totalAccumulatedEvents < pageSize && datesCoveredHeight < minCoveredAreaPx && shouldIterateAgain) {
        val count = counters[currentDate] ?: run {
            Logger2.AppLogger.log("Calendar V2: getRangeForLoadingEvents - missing counters for $currentDate")
            return null
        }
        iteratedDates.add(currentDate)
        // Every visited date adds height, loaded or not, so loaded dates still count toward the
        // screen estimate.
        datesCoveredHeight += calculateHeight(count)
        if (eventsMap[currentDate] == null) {
            // add the date in case we will need to load it
            if (count > 0) {
                datesToLoad.add(currentDate)
                totalAccumulatedEvents += count
            }
        } else if (count > 0 && totalAccumulatedEvents > 0) {
            // Reached already loaded events after accumulating events to load - stop iterating in this direction.
            // While totalAccumulatedEvents == 0 nothing has been accumulated yet, so we keep iterating
            shouldIterateAgain = false
        }
        if (count == 0) {
            eventlessDates.add(currentDate)
        }

        currentDate = if (forward) {
            currentDate.plusDays(1)
        } else {
            currentDate.minusDays(1)
        }
    }
    // A scan that ended on height or pageSize keeps shouldIterateAgain true and is extended later.
    shouldIterateAgain = if (shouldIterateAgain && totalAccumulatedEvents == 0) {
        // No events were accumulated, so don't iterate again in this direction
        false
    } else {
        shouldIterateAgain
    }

    return ScanResult(
        iteratedDates,
        datesToLoad,
        eventlessDates,
        totalAccumulatedEvents,
        shouldIterateAgain
    )
}

    /**
     * Unlike the page-full scan, this one has no height limit and does not stop at loaded dates;
     * it stops at pageSize or after processing border. If the total already meets pageSize, it
     * returns empty sets.
     */
    private fun scanRangeUntilBorder(
        counters: Map<LocalDate, Int>,
        eventsMap: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>>,
        totalEventsCount: Int, // the value of how much has already been counted
        iterationStartDate: LocalDate,
        border: LocalDate,
        forward: Boolean
    ): ScanResult? {
        var currentDate = iterationStartDate

        var totalAccumulatedEvents = totalEventsCount

        var shouldIterateAgain = true
        val iteratedDates = TreeSet<LocalDate>()
        val datesToLoad = TreeSet<LocalDate>()
        val eventlessDates = ArrayList<LocalDate>()

        while (totalAccumulatedEvents < pageSize && shouldIterateAgain) {
            val count = counters[currentDate] ?: run {
                Logger2.AppLogger.log("Calendar V2: getRangeForLoadingEvents - missing counters for $currentDate")
                return null
            }
            iteratedDates.add(currentDate)
            if (eventsMap[currentDate] == null) {
                // add the date in case we will need to load it
                if (count > 0) {
                    datesToLoad.add(currentDate)
                    totalAccumulatedEvents += count
                }
            }
            if (count == 0) {
                eventlessDates.add(currentDate)
            }
            // Checked after the date is processed, so border itself is included in the scan.
            shouldIterateAgain = currentDate != border
            currentDate = if (forward) {
                currentDate.plusDays(1)
            } else {
                currentDate.minusDays(1)
            }
        }
        return ScanResult(
            iteratedDates,
            datesToLoad,
            eventlessDates,
            totalAccumulatedEvents,
            shouldIterateAgain
        )
    }

    /**
     * Result of one directional scan. totalEventsCount includes the count passed in, not only this
     * scan's events.
     */
    private class ScanResult(
        val iteratedDates: TreeSet<LocalDate>,
        val datesToLoad: TreeSet<LocalDate>,
        val eventlessDates: ArrayList<LocalDate>,
        val totalEventsCount: Int,
        val shouldIterateAgainInThisDirection: Boolean
    )

    companion object {
        /**
         * Days on either side of the selected date that bound the extension scans.
         */
        const val PRELOAD_DAYS: Long = 30
    }
}
