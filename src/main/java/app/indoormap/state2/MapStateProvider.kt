/*
 * Declares three suspending factories, each turning a MapProvider into a Result holding a
 * PlaceReservationManager, IndoorMapSource or FentelinManager.
 */
package app.indoormap.state2

import app.indoormap.api.IndoorMapSource
import app.indoormap.api.PlaceReservationManager
import app.indoormap.api.FentelinManager

interface MapStateProvider {

    suspend fun createRenderState(provider: MapProvider): Result<PlaceReservationManager>

    suspend fun createNavigationState(provider: MapProvider): Result<IndoorMapSource>

    suspend fun createLocationState(provider: MapProvider): Result<FentelinManager>
}
