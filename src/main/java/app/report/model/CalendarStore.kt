/*
 * Keeps per-day calendar state for one fixed date range and turns it into a flat list of
 * CalendarItem rows, which it publishes through a StateFlow. Fetch results come in through
 * markDatesLoading, onNewListItems, onDailyCountersFetched and the two failure handlers. Each of
 * these updates eventsByDate, the counters or the failure sets, and then calls populateEventsMap.
 * populateEventsMap snapshots eventsByDate under the lock and rebuilds every row through
 * addDayItems. In accessibility mode only the selected date is rendered. Counters live in
 * dailyCounters, which is written outside the lock.
 */
package app.report.model

import androidx.lifecycle.LiveData
import app.livedata.MapLiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.endZonedDateTimeOffsetMultiDay
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.startZonedDateTime
import com.zennetec.sdk.rest.models.sgv.ItemView
import calendar2.CalendarItem
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArraySet
import java.util.LinkedHashSet
import java.util.TreeMap
import app.upload2.forEachDate
import app.upload2.isDateBetween
import logging.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores a copy of the calendar data for the current calendar range.
 */
class CalendarStore constructor(
    private val firstDate: LocalDate,
    private val lastDate: LocalDate,
    private val accessibilityModeEnabled: Boolean,
    private val selectedDateLiveData: LiveData<LocalDate>,
) {
    /**
     * onNewListItems replaces this list wholesale whenever it receives a non-null list, and
     * getGroupIds returns this same mutable instance rather than a copy; itemViews below behaves
     * the same way.
     */
    private val groupIds: MutableList<String> = mutableListOf()
    /**
     * Holds dates whose counter or event fetch failed while their data was still missing. These
     * sets are written outside the lock, for example in onDailyCountersFetchingFailed, and
     * addDayItems reads them.
     */
    private val failedCounterDates = CopyOnWriteArraySet<LocalDate>()
    private val failedEventDates = CopyOnWriteArraySet<LocalDate>()
    private val itemViews: MutableList<ItemView> = mutableListOf()

    private val listItemsFlow: MutableStateFlow<List<CalendarItem>> = MutableStateFlow(emptyList())

    /**
     * A null value marks a date as loading, and an empty set marks it as loaded with no events.
     * Being a TreeMap, it yields dates in ascending order, so rows come out in date order. Every
     * write goes through lock.
     */
    private val eventsByDate = TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?>()
    private val lock = Any()

    /**
     * The initial capacity is the number of days between the two dates; for example, the 1st to
     * the 31st of a month gives 30. A lastDate before firstDate would give a negative capacity,
     * which HashMap rejects.
     */
    private val dailyCounters = MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>>(
        factory = {
            HashMap<LocalDate, Int>(ChronoUnit.DAYS.between(firstDate, lastDate).toInt())
        },
    )

    //same instance as dailyCounters
    private val dailyCountersCache = dailyCounters
    /**
     * The counters map is captured on the first getCounters call, and that same object is returned
     * on every later call.
     */
    private val countersView: Lazy<Map<LocalDate, Int>> = lazy {
        dailyCounters.value
    }

    /**
     * Clears failed counter dates and cached daily counters.
     */
    fun resetFailedCounters() {
        failedCounterDates.clear()
        dailyCountersCache.updateMap { it.clear() }
    }

    fun getListItemsFlow(): MutableStateFlow<List<CalendarItem>> {
        return listItemsFlow
    }

    fun getCounters(): Map<LocalDate, Int> {
        return countersView.value
    }

    fun getDailyCountersCache(): MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>> {
        return dailyCountersCache
    }

    fun getGroupIds(): List<String> {
        return groupIds
    }

    fun getItemViews(): List<ItemView> {
        return itemViews
    }

    fun getEventsByDate(): TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?> {
        return eventsByDate
    }

    /**
     * Marks all dates of the calendar as loading events.
     */
    suspend fun markDatesLoading() {
        // Setting every date to null discards any events already loaded, so each day renders as
        // loading until new data arrives.
        synchronized(lock) {
            firstDate.forEachDate(lastDate) { iteratedDate ->
                //mark date as loading
                eventsByDate[iteratedDate] = null
            }
        }
        populateEventsMap()
    }

    /**
     * Handle daily counters fetching.
     */
    fun onDailyCountersFetched(
        fromDate: LocalDate,
        toDate: LocalDate,
        fetchedCounters: Map<LocalDate, Int>,
    ) {
        // The same lock guards eventsByDate here as on the other writers.
        synchronized(lock) {
            // A date missing from fetchedCounters gets an empty set, meaning loaded with no
            // events. Dates that have a count keep their current value, which may still be null
            // while waiting for events. The counter update below stores 0 for the missing dates.
            fromDate.forEachDate(toDate) { iteratedDate ->
                if (fetchedCounters[iteratedDate] == null) {
                    eventsByDate.put(iteratedDate, linkedSetOf())
                }
            }
        }
        //update counters based on fetched counts of events per day
        dailyCounters.updateMapAsync { counters ->
            fromDate.forEachDate(toDate) { iteratedDate ->
                counters.put(iteratedDate, fetchedCounters[iteratedDate] ?: 0)
            }
        }
        populateEventsMap()
    }

    /**
     * Handle failure of fetching events daily counters.
     */
    fun onDailyCountersFetchingFailed(fromDate: LocalDate, toDate: LocalDate) {
        AppLogger.warn("Calendar V2: onDailyCountersFetchingFailed was called. fromDate = $fromDate | toDate = $toDate")
        // Only dates that have no counter yet are marked failed, so a day with an earlier count
        // keeps showing it instead of an error.
        fromDate.forEachDate(toDate) { iteratedDate ->
            if (getCounters()[iteratedDate] == null) {
                failedCounterDates.add(iteratedDate)
            }
        }
        populateEventsMap()
    }

    /**
     * Handle failure of fetching events for date range.
     */
    fun onEventsFetchingFailed(fromDate: LocalDate, toDate: LocalDate) {
        AppLogger.warn("Calendar V2: onEventsFetchingFailed was called. fromDate = $fromDate | toDate = $toDate")
        synchronized(lock) {
            // Only dates still loading (null) or absent are marked failed; dates that already hold
            // events are left alone.
            fromDate.forEachDate(toDate) { iteratedDate ->
                if (eventsByDate[iteratedDate] == null) {
                    failedEventDates.add(iteratedDate)
                }
            }
        }
        populateEventsMap()
    }

    /**
     * Handles newly fetched list items for the given range.
     */
    fun onNewListItems(
        newItems: List<Calendar2ListItem>,
        itemViews: List<ItemView>?,
        groupIds: List<String>?,
        rangeStart: LocalDate,
        rangeEnd: LocalDate,
    ) {
        AppLogger.debug("Calendar V2: onNewListItems was called. rangeStart = $rangeStart | rangeEnd = $rangeEnd")
        //save group ids
        if (groupIds != null) {
            // A null argument leaves the previously saved lists untouched, while a non-null one
            // replaces them. This happens outside the lock.
            this.groupIds.clear()
            this.groupIds.addAll(groupIds)
        }
        //save item views
        if (itemViews != null) {
            this.itemViews.clear()
            this.itemViews.addAll(itemViews)
        }
        //stores changes to counters, that will be applied after lock released.
        val countersChanges: MutableMap<LocalDate, Int> = mutableMapOf()
        // Counter changes are only collected here and applied to dailyCounters after the lock is
        // released.
        synchronized(lock) {
            // Every date in the range gets a fresh set, replacing earlier events or the loading
            // null. An item goes into every date that isDateBetween accepts for its start date and
            // multi-day end date.
            rangeStart.forEachDate(rangeEnd) { iteratedDate ->
                val currentListItems = linkedSetOf<Calendar2ListItem>()
                eventsByDate[iteratedDate] = currentListItems
                newItems.forEach { listItem ->
                    val start = listItem.startZonedDateTime()
                    val end = listItem.endZonedDateTimeOffsetMultiDay()
                    if (iteratedDate.isDateBetween(start.toLocalDate(), end.toLocalDate())) {
                        currentListItems.add(listItem)
                    }
                }
                val size = currentListItems.size
                // Empty days are never recorded, so they keep any earlier counter. For example,
                // size 3 with an old count of 2 records 3, while an old count of 3 records
                // nothing.
                if (size > 0) {
                    val oldCount = getCounters()[iteratedDate]
                    if (oldCount == null || oldCount != size) {
                        countersChanges[iteratedDate] = size
                    }
                }
            }
        }
        if (countersChanges.isNotEmpty()) {
            dailyCounters.updateMapAsync {
                for (entry: MutableMap.MutableEntry<LocalDate, Int> in countersChanges.entries) {
                    it.put(entry.key, entry.value)
                }
            }
        }
        populateEventsMap()
    }

    /**
     * Copies eventsByDate map, builds list items with counters and events for each day
     * and publishes them to listItemsFlow.
     */
    fun populateEventsMap() {
        AppLogger.debug("Calendar V2: populateEventsMap was called")
        // This is a shallow copy: rendering runs without the lock, but the map values are still
        // the same set instances.
        val entries = synchronized(lock) {
            TreeMap(eventsByDate)
        }
        val newListItems: ArrayList<CalendarItem> = arrayListOf()
        if (accessibilityModeEnabled) {
            // When no date is selected, the published list is empty.
            selectedDateLiveData.value?.apply {
                addDayItems(newListItems, this, entries[this])
            }
        } else {
            //iterate through dates
            entries.forEach { (date, events) ->
                addDayItems(newListItems, date, events)
            }
        }
        //publish new list items
        listItemsFlow.value = newListItems
    }

    /**
     * Clears failed event dates and events, then marks all dates as loading.
     */
    suspend fun resetCalendarListItems() {
        AppLogger.debug("Calendar V2: resetCalendarListItems was called")
        failedEventDates.clear()
        synchronized(lock) {
            eventsByDate.clear()
        }
        markDatesLoading()
    }

    /**
     * Add [date] [counters] [events] to [newListItems] model list.
     */
    private fun addDayItems(
        newListItems: ArrayList<CalendarItem>,
        date: LocalDate,
        events: LinkedHashSet<Calendar2ListItem>?,
    ) {
        val counter = getCounters()[date]
        val cFailed = failedCounterDates.contains(date)
        // A counter failure only counts when no counter value exists, and an event failure only
        // when events are still null.
        val cLoadingFailed = cFailed && (counter == null)
        val eFailed = failedEventDates.contains(date) && events == null
        val dayFailed = cLoadingFailed || eFailed
        // This flag is true when the counter promises events but the loaded set is empty. For
        // example, a counter of 4 with an empty set is passed as isRestricted.
        val dayShowCached = counter != null && counter > 0 && events != null && events.isEmpty()
        val div2DayItem = CalendarItem.DayItem(
            date = date,
            count = counter,
            isFail = dayFailed,
            isRestricted = dayShowCached,
        )
        newListItems.add(div2DayItem)
        // A null set yields stillLoading true, while an empty set yields a finished loading item
        // with no events.
        if (events.isNullOrEmpty()) {
            // No events for the day, loading while events are null
            val div2Loading = CalendarItem.LoadingItem(
                date = date,
                stillLoading = events == null,
                isFailed = dayFailed,
            )
            newListItems.add(div2Loading)
        } else {
            //convert events to EventItems
            val eventsItems = events.map { CalendarItem.EventItem(date, it) }
            //count all-day events
            val allDayEventsCount = eventsItems.count { it.eventType == EventType.ALL_DAY }
            //sort event items
            val sortedEventItems = eventsItems.sorted()
            //add count badge if there is at least one all-day event
            if (allDayEventsCount > 0) {
                // The all-day count badge is placed before any of the day's event rows.
                newListItems.add(
                    CalendarItem.BadgeItem.CountBadgeItem(
                        date,
                        allDayEventsCount,
                        isRestricted = dayShowCached,
                    ),
                )
            }
            // Events follow EventItem's natural sort order. Each multi-day event is preceded
            // directly by its own recurrence badge.
            sortedEventItems.forEach { eventItem ->
                if (eventItem.eventType == EventType.MULTI_DAY) {
                    //set recurrence badge
                    newListItems.add(
                        CalendarItem.BadgeItem.RecurrenceBadgeItem(
                            date = date,
                            event = eventItem.getEvent(),
                            isRestricted = dayShowCached,
                        ),
                    )
                }
                //add event item
                newListItems.add(eventItem)
            }
        }
    }

    /**
     * Creates instances of [CalendarStore].
     */
    class CalendarStoreFactory {
        /**
         * Passes its arguments through unchanged to the CalendarStore constructor.
         */
        fun create(
            firstDateOfCalendar: LocalDate,
            lastDateOfCalendar: LocalDate,
            accessibilityModeEnabled: Boolean,
            selectedDateLiveData: LiveData<LocalDate>,
        ): CalendarStore {
            return CalendarStore(
                firstDateOfCalendar,
                lastDateOfCalendar,
                accessibilityModeEnabled,
                selectedDateLiveData,
            )
        }
    }
}
