package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName as c

/**
 * Enum names differ from the wire values, for example "score" maps to PAScore and "line" to
 * TimeSeries.
 */
enum class ChartMetadataType {
    @c("single_score") SingleScore,
    @c("score") PAScore,
    @c("line") TimeSeries,
}
