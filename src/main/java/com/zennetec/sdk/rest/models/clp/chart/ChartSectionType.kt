/*
 * Maps section type strings from JSON to four section kinds through their SerializedName values.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

enum class ChartSectionType {
    @SerializedName("report") Report,
    @SerializedName("single_score") SingleScore,
    @SerializedName("data_visualization_chart") DataVisualizationChart,
    @SerializedName("data_visualization_single_score") DataVisualizationSingleScore,
}
