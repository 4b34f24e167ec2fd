package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Start of the item in the device's time zone.
 */
fun Calendar2ListItem.startZonedDateTime(): ZonedDateTime =
        Instant.ofEpochMilli(startDate).atZone(ZoneId.systemDefault())

/**
 * End of the item in the device's time zone, except that an item ending at midnight after its
 * start day ends one minute earlier, so it is not shown on the day it merely touches.
 */
fun Calendar2ListItem.endZonedDateTimeOffsetMultiDay(): ZonedDateTime {
    val start = startZonedDateTime()
    val end = Instant.ofEpochMilli(endDate).atZone(ZoneId.systemDefault())
    return if (end.toLocalDate().isAfter(start.toLocalDate()) && end.toLocalTime().toSecondOfDay() == 0) {
        end.minusMinutes(1)
    } else {
        end
    }
}
