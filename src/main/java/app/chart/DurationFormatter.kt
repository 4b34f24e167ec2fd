/*
 * Turns a chart y value into display text; the implementations read it as seconds.
 */
package app.chart

import android.content.Context

interface DurationFormatter {
    fun format(yValue: Long, context: Context): String
}
