package com.zennetec.sdk.rest.models.clp.chart

/**
 * Represents the different types of data configurations for charts.
 *
 * This enum defines various chart types that can be configured, such as time series, single score,
 * pie, trend, donut, and bar charts. It also provides a helper function to determine if a type
 * is a chart details type.
 *
 * @param value The string value representing the data configuration type.
 */
enum class DataConfigurationType(val value: String) {
    Time("time"),
    TimeSeries("timeseries"),
    SingleScore("single_score"),
    Pie("pie"),
    Trend("trend"),
    Donut("donut"),
    /**
     * The value is capitalized "Bar", unlike the other lowercase values, so string matches against
     * it are case-sensitive.
     */
    Bar("Bar"),
    /**
     * The empty value is the fallback for types that match no other entry.
     */
    Unknown(""),
    ;

    /**
     * Only SingleScore and TimeSeries count as details types.
     */
    fun isChartDetailsType(): Boolean {
        return listOf(SingleScore, TimeSeries).contains(this)
    }

    companion object {
        const val REPORT_TYPE_SINGLE_SCORE_KEY = "single_score"
    }
}
