/*
 * Sorts calendar events into three kinds by their wall-clock span, and ranks all-day events ahead
 * of the rest. Both getEventType overloads cut start and end to the minute and compare local
 * dates. Different dates give MULTI_DAY. The same date running from 00:00 to 23:59 gives ALL_DAY,
 * and anything else gives REGULAR. The item overload takes the item's multi-day offset end, while
 * the ZonedDateTime overload uses the given end as is.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

enum class EventType {
    REGULAR, ALL_DAY, MULTI_DAY;

    /**
     * Given EventType 'eventType', it will return if the event is lower, higher or equal
     */
    fun compare(eventType: EventType) =
            if (this == ALL_DAY) {
                // ALL_DAY compares lower than every other type, so an ascending sort puts all-day
                // events first, and REGULAR and MULTI_DAY tie at 0.
                if (eventType == ALL_DAY) 0 else -1
            } else {
                if (eventType == ALL_DAY) 1 else 0
            }

    companion object {
        fun getEventType(calendarItem: Calendar2ListItem): EventType{
            val startLocalDateTime = calendarItem.startZonedDateTime().truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            val endLocalDateTime = calendarItem.endZonedDateTimeOffsetMultiDay().truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            if (startLocalDateTime.toLocalDate() == endLocalDateTime.toLocalDate()) {
                // SAME DAY
                if (startLocalDateTime.toLocalDate().atTime(0, 0).equals(startLocalDateTime) &&
                        endLocalDateTime.toLocalDate().atTime(23, 59).equals(endLocalDateTime)) {
                    return ALL_DAY
                }
                return REGULAR
            } else {
                return MULTI_DAY
            }
        }

        fun getEventType(startTime: ZonedDateTime, endTime: ZonedDateTime): EventType{
            val startLocalDateTime = startTime.truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            val endLocalDateTime = endTime.truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            // Example: 00:00 to 23:59:40 on one day cuts the end to 23:59 and gives ALL_DAY. An
            // end at 00:00 the next day falls on another date and gives MULTI_DAY.
            if (startLocalDateTime.toLocalDate() == endLocalDateTime.toLocalDate()) {
                // SAME DAY
                if (startLocalDateTime.toLocalDate().atTime(0, 0).equals(startLocalDateTime) &&
                        endLocalDateTime.toLocalDate().atTime(23, 59).equals(endLocalDateTime)) {
                    return ALL_DAY
                }
                // Any same-day span not pinned to both 00:00 and 23:59, such as 09:00 to 10:30,
                // ends here.
                return REGULAR
            } else {
                return MULTI_DAY
            }
        }
    }
}
