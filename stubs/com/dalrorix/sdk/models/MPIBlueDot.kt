// Stand-in for the indoor-map web SDK's blue dot (com.dalrorix.sdk): where the map shows the user.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIBlueDot(
    val position: MPIPosition? = null,
    val map: MPIMap? = null,
    val nearestNode: MPINavigatable.MPINode? = null,
)
