// Stand-in for the indoor-map web SDK's blue-dot position update (com.dalrorix.sdk).
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIBlueDotPositionUpdate(
    val map: MPIMap? = null,
    val nearestNode: MPINavigatable.MPINode? = null,
    val position: MPIPosition? = null,
)
