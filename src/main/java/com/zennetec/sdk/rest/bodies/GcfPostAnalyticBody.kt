package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Both event and sample map are var, so they can change after construction.
 */
data class GcfPostAnalyticBody(
    @c("category")
    val category: String,
    @c("instrumentationPoint")
    val instrumentationPoint: String,
    @c("instrumentationEvent")
    var instrumentationEvent: String,
    @c("gcfSampleMap")
    var gcfSampleMap: String,
)
