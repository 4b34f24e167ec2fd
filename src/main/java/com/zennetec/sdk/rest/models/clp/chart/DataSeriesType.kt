package com.zennetec.sdk.rest.models.clp.chart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
enum class DataSeriesType {
    @c("single_score") SingleScore,
    /**
     * Both "line" and "area" deserialize to Line, but serializing always writes "line".
     */
    @c(value = "line", alternate = ["area"]) Line,
    @c("spline") Spline,
    @c(value = "step_line", alternate = ["step"]) StepLine,
    /**
     * Unknown has no serialized name, so JSON never produces it.
     */
    Unknown,
}
