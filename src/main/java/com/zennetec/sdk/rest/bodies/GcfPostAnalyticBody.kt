/*
 * Analytics event body in which category and point are fixed, while event and sample map are var
 * and can change after construction.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class GcfPostAnalyticBody(
    @SerializedName("category")
    val category: String,
    @SerializedName("instrumentationPoint")
    val instrumentationPoint: String,
    @SerializedName("instrumentationEvent")
    var instrumentationEvent: String,
    @SerializedName("gcfSampleMap")
    var gcfSampleMap: String,
)
