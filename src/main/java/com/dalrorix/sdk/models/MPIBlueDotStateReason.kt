package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * Reason to indicate why the internal position is updated or why it is paused and hidden.
 */
@Serializable
enum class MPIBlueDotStateReason {
    /**
     * The position lies outside the map.
     */
    OUTSIDE_MAP,

    /**
     * No positions were provided.
     */
    NO_POSITIONS_PROVIDED,

    /**
     * The platform geolocation service has an unspecified error.
     */
    GEOLOCATION_PROVIDER_ERROR,

    /**
     * A custom geolocation provider reported an error.
     */
    CUSTOM_GEOLOCATION_PROVIDER_ERROR
}
