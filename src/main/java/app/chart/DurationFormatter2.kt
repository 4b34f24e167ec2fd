/*
 * Turns a count of seconds into text with the two largest units that apply: days and hours, hours
 * and minutes, minutes and seconds, or seconds alone. For example, 90061 gives 1 day and 1 hour,
 * 3661 gives 1 hour and 1 minute, and 45 gives 45 seconds. Smaller units are cut off, not rounded.
 * Days are not wrapped, so 800000 gives 9 days and 6 hours. Zero and negative inputs reach the
 * seconds-only branch because none of the positive checks pass.
 */
package app.chart

import android.content.Context
import app.res.R as RId
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Formats a value given in seconds as a readable duration.
 */
class DurationFormatter2 : DurationFormatter {
    override fun format(yValue: Long, context: Context): String {
        val duration = yValue.toDuration(DurationUnit.SECONDS)
        val days = duration.inWholeDays.toInt()
        val hours = (duration.inWholeHours % 24).toInt()
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()

        return when {
            days > 0 ->
                context.getString(
                    RId.string.chart_duration_days_hours,
                    context.resources.getQuantityString(RId.plurals.duration_days, days, days),
                    context.resources.getQuantityString(RId.plurals.duration_hours, hours, hours)
                )

            hours > 0 ->
                context.getString(
                    RId.string.chart_duration_hours_minutes,
                    context.resources.getQuantityString(RId.plurals.duration_hours, hours, hours),
                    context.resources.getQuantityString(RId.plurals.duration_minutes, minutes, minutes)
                )

            minutes > 0 ->
                context.getString(
                    RId.string.chart_duration_minutes_minutes,
                    context.resources.getQuantityString(RId.plurals.duration_minutes, minutes, minutes),
                    context.resources.getQuantityString(RId.plurals.duration_seconds, seconds, seconds)
                )

            else -> context.resources.getQuantityString(RId.plurals.chart_duration_seconds, seconds, seconds)
        }
    }


}
