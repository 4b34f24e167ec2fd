package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

fun startZonedDateTime(item: Calendar2ListItem): ZonedDateTime = item.startZonedDateTime()

/**
 * End of the item in the device's time zone.
 */
fun endZonedDateTime(item: Calendar2ListItem): ZonedDateTime =
        Instant.ofEpochMilli(item.endDate).atZone(ZoneId.systemDefault())

/**
 * Which day of a multi-day item the date is, counting the start day as 1.
 */
fun getRecurrenceForDate(item: Calendar2ListItem, date: LocalDate): Long =
        ChronoUnit.DAYS.between(item.startZonedDateTime().toLocalDate(), date) + 1

/**
 * How many days a multi-day item shows on, its start and end days included.
 */
fun getTotalRecurrence(item: Calendar2ListItem): Long =
        ChronoUnit.DAYS.between(
                item.startZonedDateTime().toLocalDate(),
                item.endZonedDateTimeOffsetMultiDay().toLocalDate()) + 1
