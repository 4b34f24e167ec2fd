/*
 * Records the floor of a FloorState.Loading state as the ready state's current floor.
 */
package indoormap.servicenow

import map.state.FloorState

/**
STATE HANDLERS
 */
private suspend fun IndoorMapControllerDelegate.MutableReadyState.floorStateEnteredLambda(
    state: FloorState.Loading
) {
  this@floorStateEnteredLambda.floor = state.floor
}
