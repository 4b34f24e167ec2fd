package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * GPS location information.
 *
 * @param longitude: The GPS location longitude
 * @param latitude: The GPS location latitude
 */

data class Location(
    @SerializedName("Longitude")
    val longitude: String,
    @SerializedName("Latitude")
    val latitude: String
)
