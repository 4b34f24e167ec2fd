/*
 * Maps chart type strings in JSON to enum values through their SerializedName names.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

enum class ChartMetadataType {
    @SerializedName("single_score") SingleScore,
    @SerializedName("score") PAScore,
    @SerializedName("line") TimeSeries,
}
