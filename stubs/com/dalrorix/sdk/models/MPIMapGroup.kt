// Stand-in for the indoor-map web SDK's map group (com.dalrorix.sdk): a building's maps, filled in by MPIData.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MPIMapGroup(val id: String, val name: String? = null) {
    @Transient
    val maps: MutableList<MPIMap> = mutableListOf()
}
