/*
 * Throwable-based sealed error whose FailedToInitializeMapController case carries the
 * PlaceReservationManager involved.
 */
package app.indoormap.state

import app.indoormap.api.PlaceReservationManager

sealed class MapInitializationError : Throwable() {
    data class FailedToInitializeMapController(val mapController: PlaceReservationManager) :
        MapInitializationError() {


    }

}
