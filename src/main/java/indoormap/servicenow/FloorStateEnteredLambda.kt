package indoormap.servicenow

import map.state.FloorState

/**
STATE HANDLERS
 */
private suspend fun IndoorMapControllerDelegate.MutableReadyState.floorStateEnteredLambda(
    state: FloorState.Loading
): Unit = this@floorStateEnteredLambda.setFloor(state.floor)
