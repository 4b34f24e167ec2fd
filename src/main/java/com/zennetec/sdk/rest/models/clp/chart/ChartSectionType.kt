package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName as c

/**
 * Wire values are snake_case strings; unmatched values deserialize to null.
 */
enum class ChartSectionType {
    @c("report") Report,
    @c("single_score") SingleScore,
    @c("data_visualization_chart") DataVisualizationChart,
    @c("data_visualization_single_score") DataVisualizationSingleScore,
}
