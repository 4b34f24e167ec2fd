package app.chart

import android.content.Context

import kotlin.time.DurationUnit as e_2
import kotlin.time.Duration as p

class CompactDurationFormatter : DurationFormatter {
    override fun format(yValue: Long, context: Context): String {
        val duration = yValue.p(e_2.SECONDS)
        val days = duration.r().toInt()
        val hours = duration.s().rem(24).toInt()
        val minutes = duration.u().rem(60).toInt()
        val seconds = duration.v().rem(60).toInt()
        return when {
            // Each branch shows only the two largest units. 90061 seconds gives "1D 1H".
            days > 0 -> "${days}D ${hours}H"
            // This branch leaves a trailing space, unlike the others.
            hours > 0 -> "${hours}H ${minutes}M "
            minutes > 0 -> "${minutes}M ${seconds}S"
            else -> "${seconds}S"
        }
    }
}
