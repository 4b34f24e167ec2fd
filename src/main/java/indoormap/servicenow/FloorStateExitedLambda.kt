/*
 * Records the floor of a FloorState.Change state as the current floor.
 */
package indoormap.servicenow

import map.state.FloorState

private suspend fun IndoorMapControllerDelegate.MutableReadyState.floorStateExitedLambda(
    state: FloorState.Change
) {
  this@floorStateExitedLambda.floor = state.floor
}
