package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * Defines an RGB color with an opacity for rendering.
 */
@Serializable
data class MPIColor(
    /**
     * The RGB hex code for this color.
     */
    val hex: String,

    /**
     * The opacity for this color.
     */
    val opacity: Double,

    /**
     * The rgba representation of this color.
     */
    val rgba: String
)
