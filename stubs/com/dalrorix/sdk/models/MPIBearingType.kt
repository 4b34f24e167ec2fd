// Stand-in for the indoor-map web SDK's turn bearings (com.dalrorix.sdk).
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MPIBearingType {
    @SerialName("Straight") STRAIGHT,
    @SerialName("Right") RIGHT,
    @SerialName("SlightRight") SLIGHTRIGHT,
    @SerialName("Left") LEFT,
    @SerialName("SlightLeft") SLIGHTLEFT
}
