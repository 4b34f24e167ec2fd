/*
 * Sealed set of building states; Exit and Error keep their payload private, so only equals,
 * hashCode and toString expose it.
 */
package map.state

import app.indoormap.model.MapItem

sealed class BuildingState {
    data class Enter(val building: MapItem.Building) : BuildingState()
    data class Exit(private val building: MapItem.Building) : BuildingState()
    data class Loading(val building: MapItem.Building) : BuildingState()
    data class Error(private val exception: Exception) : BuildingState()
}
