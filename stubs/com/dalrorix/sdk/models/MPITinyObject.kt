// Stand-in for the indoor-map web SDK's object reference (com.dalrorix.sdk): an id plus the kind of object it names.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPITinyObject(val id: String, val type: String? = null)
