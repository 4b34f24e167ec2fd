package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName as c

/**
 * UNKNOWN has no serialized name, so it is never produced from a wire value by the annotation
 * alone.
 */
enum class APIType {
    @c("Report")
    REPORT,

    @c("PA")
    PA,

    @c("data_visualization")
    DATA_VISUALIZATION,

    UNKNOWN
}
