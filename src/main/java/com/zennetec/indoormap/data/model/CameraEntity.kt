package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * json mapping for Camera properties
 */
data class CameraEntity(
    @SerializedName("center")
    var center: CoordinateEntity? = null,

    @SerializedName("bearing")
    var bearing: Double? = null,

    @SerializedName("pitch")
    var pitch: Double? = null,

    @SerializedName("zoom")
    var zoom: Double? = null,

    @SerializedName("padding")
    var padding: List<Double>? = null
)
