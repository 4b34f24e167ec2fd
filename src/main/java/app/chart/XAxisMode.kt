/*
 * How x positions are numbered: by series key or by color position.
 */
package app.chart

enum class XAxisMode {
    SeriesName, Index
}
