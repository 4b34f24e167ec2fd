/*
 * Formats seconds as full plural-aware words, starting at the largest nonzero unit and always
 * ending with seconds, even when that count is zero.
 */
package app.chart

import android.content.Context

import app.res.StringIds2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VerboseDurationFormatter : DurationFormatter {
    /**
     * Each helper passes the count twice: once to choose the plural form and once as the format
     * argument.
     */
    private fun formatDays(days: Int, context: Context): String {
        return context.resources.getQuantityString(StringIds2.verboseDays, days, days)
    }

    private fun formatHours(hours: Int, context: Context): String {
        return context.resources.getQuantityString(StringIds2.verboseHours, hours, hours)
    }

    private fun formatMinutes(minutes: Int, context: Context): String {
        return context.resources.getQuantityString(StringIds2.verboseMinutes, minutes, minutes)
    }

    private fun formatSeconds(seconds: Int, context: Context): String {
        return context.resources.getQuantityString(StringIds2.verboseSeconds, seconds, seconds)
    }

    override fun format(yValue: Long, context: Context): String {
        val duration = yValue.toDuration(DurationUnit.SECONDS)
        val days = duration.inWholeDays.toInt()
        val hours = duration.inWholeHours.rem(24).toInt()
        val minutes = duration.inWholeMinutes.rem(60).toInt()
        val seconds = duration.inWholeSeconds.rem(60).toInt()

        // 3600 seconds gives days 0 and hours 1, so the third branch returns hours followed by
        // zero minutes and zero seconds; a day or more lists all four units.
        return when {
            days <= 0 && hours <= 0 && minutes <= 0 -> "${formatSeconds(seconds, context)}"
            days <= 0 && hours <= 0 -> "${formatMinutes(minutes, context)} ${formatSeconds(seconds, context)}"
            days <= 0 -> "${formatHours(hours, context)} ${formatMinutes(minutes, context)} ${formatSeconds(seconds, context)}"
            else -> "${formatDays(days, context)} ${formatHours(hours, context)} ${formatMinutes(minutes, context)} ${formatSeconds(seconds, context)}"
        }
    }
}
