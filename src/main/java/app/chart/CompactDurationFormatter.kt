/*
 * Formats a number of seconds compactly as the largest nonzero unit plus the next smaller one,
 * with letter suffixes.
 */
package app.chart

import android.content.Context

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CompactDurationFormatter : DurationFormatter {
    override fun format(yValue: Long, context: Context): String {
        val duration = yValue.toDuration(DurationUnit.SECONDS)
        val days = duration.inWholeDays.toInt()
        val hours = duration.inWholeHours.rem(24).toInt()
        val minutes = duration.inWholeMinutes.rem(60).toInt()
        val seconds = duration.inWholeSeconds.rem(60).toInt()
        // 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second, so the days branch
        // returns 1D 1H; zero returns 0S.
        return when {
            days > 0 -> "${days}D ${hours}H"
            hours > 0 -> "${hours}H ${minutes}M "
            minutes > 0 -> "${minutes}M ${seconds}S"
            else -> "${seconds}S"
        }
    }
}
