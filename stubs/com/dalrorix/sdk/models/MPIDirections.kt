// Stand-in for the indoor-map web SDK's directions result (com.dalrorix.sdk): the node path and the step instructions.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIDirections(
    val distance: Double = 0.0,
    val path: List<MPINavigatable.MPINode> = emptyList(),
    val instructions: List<MPIInstruction> = emptyList(),
) {
    @Serializable
    data class MPIInstruction(
        val instruction: String? = null,
        val distance: Double = 0.0,
        val node: MPINavigatable.MPINode? = null,
        val action: MPIAction? = null,
        val atVortex: MPINavigatable.MPIVortex? = null,
    )

    @Serializable
    data class MPIAction(
        val type: MPIActionType,
        val bearing: MPIBearingType? = null,
        val fromMap: MPIMap? = null,
        val toMap: MPIMap? = null,
    )
}
