/*
 * Server dates and times are parsed and formatted in UTC with Locale.US, and the client side uses
 * the user's locale. Dates and times stay in UTC so a calendar day or wall-clock time is shown
 * unchanged, and only epoch milliseconds use the device zone.
 */
package com.zennetec.nowchat.helpers

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts dates between the server's formats (yyyy-MM-dd, HH:mm:ss and epoch milliseconds) and
 * the user's locale formats.
 */
class DateFormatUtils(private val locale: Locale, private val deviceTimeZone: TimeZone) {

    /**
     * A new formatter is built on each call because SimpleDateFormat holds mutable state and is
     * not thread-safe; Locale.US keeps the pattern's digits ASCII.
     */
    private fun serverDateFormat() = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun serverTimeFormat() = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun clientDateFormat(zone: TimeZone) =
        DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply { timeZone = zone }

    /**
     * Uses UTC because a parsed server date is midnight UTC, and in any zone west of UTC it would
     * show as the previous day.
     */
    fun formatDateToClientDate(date: Date): String = clientDateFormat(TimeZone.getTimeZone("UTC")).format(date)

    fun formatDateToServerDate(date: Date): String = serverDateFormat().format(date)

    fun formatServerDateToClientDate(serverDate: String): String? = try {
        serverDateFormat().parse(serverDate)?.let { formatDateToClientDate(it) }
    } catch (e: ParseException) {
        // A string that does not match yyyy-MM-dd gives null instead of throwing, so callers must
        // handle null.
        null
    }

    fun formatServerTimeToClientTime(serverTime: String): String? = try {
        serverTimeFormat().parse(serverTime)?.let {
            // Also in UTC, so the parsed wall-clock time is shown as sent, not shifted by the
            // device offset.
            DateFormat.getTimeInstance(DateFormat.SHORT, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
        }
    } catch (e: ParseException) {
        null
    }

    /**
     * This is a real instant rather than a calendar value, so it alone is shown in the device's
     * time zone.
     */
    fun formatServerDateTimeToClientDateTime(epochMilliseconds: Long): String? =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
            .apply { timeZone = deviceTimeZone }
            .format(Date(epochMilliseconds))

    companion object {
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
        const val SERVER_TIME_FORMAT = "HH:mm:ss"
    }
}
