/*
 * Turns integer codes from serialized data into enums by ordinal position; absent marker
 * visibility or reason codes stay null.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class MPIBlueDotStateChange(
    @SerialName("name")
    val internalName: Int,
    @SerialName("markerVisibility")
    val internalMarkerVisibility: Int? = null,
    @SerialName("reason")
    val internalReason: Int? = null,
    val message: String? = null,
) {
    /**
     * Code 0 maps to the first MPIBlueDotState constant; a code outside the enum's range throws
     * during construction.
     */
    @Transient
    val name: MPIBlueDotState = MPIBlueDotState.values()[internalName]

    @Transient
    val markerVisibility: MPIMarkerState? =
        if (internalMarkerVisibility == null) null else MPIMarkerState.values()[internalMarkerVisibility]


    @Transient
    val reason: MPIBlueDotStateReason? =
        if (internalReason != null) MPIBlueDotStateReason.values()[internalReason] else null
}
