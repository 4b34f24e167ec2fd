// Stand-in for the indoor-map web SDK's direction step kinds (com.dalrorix.sdk).
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MPIActionType {
    @SerialName("Departure") DEPARTURE,
    @SerialName("Arrival") ARRIVAL,
    @SerialName("Turn") TURN,
    @SerialName("TakeVortex") TAKEVORTEX,
    @SerialName("ExitVortex") EXITVORTEX
}
