// Stand-in for the indoor-map web SDK's position (com.dalrorix.sdk): a timestamped fix in the Geolocation API shape.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIPosition(
    val timestamp: Double,
    val coords: MPICoordinates,
    val type: String? = null,
    val annotation: String? = null,
) {
    @Serializable
    data class MPICoordinates(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Double,
        val floorLevel: Int? = null,
    )
}
