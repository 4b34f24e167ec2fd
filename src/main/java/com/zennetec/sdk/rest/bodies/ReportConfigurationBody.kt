/*
 * Wraps chart data configurations under the snake_case key data_configurations; the property is a
 * var, so the list can be replaced after construction.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration

data class ReportConfigurationBody(
    @SerializedName("data_configurations") var dataConfigurations: List<ChartDataConfiguration>,
)
