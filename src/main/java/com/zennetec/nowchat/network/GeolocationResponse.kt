package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * GeolocationResponse as read and written by GeolocationResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class GeolocationResponse(
    val status: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isGeoPermissionGrantedForNextUse: Boolean? = null,
    val error: Error? = null,
)
