/*
 * Sealed Throwable hierarchy, so failures can travel inside a Result and be matched exhaustively;
 * four singleton cases carry no data, and one carries the available floors.
 */
package app.indoormap.api

import app.floors.FloorItem

/**
 *  Failures reported by the indoor map components.
 */
sealed class IndoorMapFailure : Throwable() {
	
	object NoDataFailure : IndoorMapFailure() {}
	
	object NoRouteFailure : IndoorMapFailure() {}
	
	object NoFloorFailure : IndoorMapFailure() {}
	
	object NoPlaceFailure : IndoorMapFailure() {}
	
	data class NoItemsAvailableOnCurrentFloor(
		val floors: List<FloorItem>
	) : IndoorMapFailure()
}
