/*
 * Maps series type strings from JSON to enum values, with Gson also reading "area" as Line and
 * "step" as StepLine.
 */
package com.zennetec.sdk.rest.models.clp.chart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class DataSeriesType {
    @SerializedName("single_score") SingleScore,
    @SerializedName(value = "line", alternate = ["area"]) Line,
    @SerializedName("spline") Spline,
    @SerializedName(value = "step_line", alternate = ["step"]) StepLine,
    Unknown,
}
