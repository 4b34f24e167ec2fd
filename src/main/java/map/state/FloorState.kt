/*
 * Floor states: Change and Loading allow a null floor, while ListChange carries the whole list of
 * floors.
 */
package map.state

import app.indoormap.model.MapItem

sealed class FloorState {
    data class Change(val floor: MapItem.Floor?) : FloorState()
    data class ListChange(val floors: List<MapItem.Floor>) : FloorState()
    data class Loading(val floor: MapItem.Floor?) : FloorState()
    data class Error(private val exception: Exception) : FloorState()
}
