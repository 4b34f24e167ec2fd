/*
 * Campus counterpart of BuildingState; being sealed, a when expression can cover all four cases
 * without an else branch.
 */
package map.state

import app.indoormap.model.MapItem

sealed class CampusState {
    data class Enter(val campus: MapItem.Campus) : CampusState()
    data class Exit(private val campus: MapItem.Campus) : CampusState()
    data class Loading(val campus: MapItem.Campus) : CampusState()
    data class Error(private val exception: Exception) : CampusState()
}
