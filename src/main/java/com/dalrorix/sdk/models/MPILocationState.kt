package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * Represents a location state with a type and an optional start and end
 */
@Serializable
data class MPILocationState(
    val type: String,
    val start: String? = null,
    val end: String? = null
)
