/*
 * Formats seconds as plural-aware resource strings. It starts at the largest nonzero unit and
 * lists every smaller unit down to minutes. Seconds are added only when nonzero.
 */
package app.chart

import android.content.Context

import app.res.StringIds2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LocalizedDurationFormatter : DurationFormatter {
    override fun format(seconds: Long, context: Context): String {
        val duration = seconds.toDuration(DurationUnit.SECONDS)
        val days = duration.inWholeDays.toInt()
        val hours = duration.inWholeHours.rem(24).toInt()
        val minutes = duration.inWholeMinutes.rem(60).toInt()
        val secs = duration.inWholeSeconds.rem(60).toInt()

        val daysText = context.resources.getQuantityString(StringIds2.localizedDays, days, days)
        val hoursText = context.resources.getQuantityString(StringIds2.localizedHours, hours, hours)
        val minutesText = context.resources.getQuantityString(StringIds2.localizedMinutes, minutes, minutes)
        // The leading space is built in so an empty seconds part adds nothing; the else branch
        // strips it, so an input of 0 returns an empty string.
        val secondsText = if (secs == 0) "" else " ${context.resources.getQuantityString(StringIds2.localizedSeconds, secs, secs)}"

        return when {
            // 3660 seconds gives hours 1, minutes 1 and secs 0, so the hours branch returns only
            // the hour and minute texts.
            days > 0 -> "$daysText $hoursText $minutesText$secondsText"
            hours > 0 -> "$hoursText $minutesText$secondsText"
            minutes > 0 -> "$minutesText$secondsText"
            else -> secondsText.removePrefix(" ")
        }
    }
}
