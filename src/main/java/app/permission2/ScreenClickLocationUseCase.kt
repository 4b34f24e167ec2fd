/*
 * Converts a tap at a screen coordinate into a chosen start location. The map source moves to the
 * tapped coordinate and reports a map click. Its name, latitude and longitude are packed into a
 * save-and-return effect, and for indoor coordinates so are the floor and the building looked up
 * from that floor's id. Any failure from the move becomes a location error effect instead, and the
 * single resulting effect is emitted to the caller's collector.
 */
package app.permission2

import android.content.res.Resources
import map.click.MapClick
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect as EditStartLocationSideEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartFloor
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import geometry.CartesianScreenCoordinate
import app.indoormap.api.IndoorMapFailure
import app.indoormap.api.IndoorMapSource
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import kotlinx.coroutines.flow.FlowCollector
import app.privadex.Coordinate

class ScreenClickLocationUseCase(
    private val resources: Resources,
    private val indoorMapLogger: MapEventHandler
) {
    /**
     * A missing name from the map click maps to the unknown-name marker rather than to an empty
     * provided name.
     */
    private fun MapClick.toLocationName(): LocationName = this.name.let { name ->
        if (name != null) {
            LocationName.MapProvidedLocationName(name)
        } else {
            LocationName.UnknownLocationName
        }
    }

    /**
     * Returns the effect rather than emitting it, so both the success and failure branches end in
     * exactly one effect value for emitLocation to send.
     */
    private fun resolveLocation(mapController: IndoorMapSource,
                                cartesianScreenCoordinate: CartesianScreenCoordinate):
            EditStartLocationSideEffect =
                mapController.moveToCoordinate(cartesianScreenCoordinate).fold(
                    onSuccess = { result: MapClick ->
                        val coordinate = result.coordinate
                        var floor: SelectedStartFloor? = null
                        var building: SelectedStartBuilding? = null
                        if (coordinate is Coordinate.IndoorCoordinate) {
                            // Floor and building stay null for coordinates that are not indoor, so
                            // a non-indoor tap yields a location with only name, latitude and
                            // longitude.
                            floor = SelectedStartFloor.fromFloor(coordinate.floor)
                            // A failed building lookup is swallowed by getOrNull, so the location
                            // is still saved, just without a building.
                            val place: MapLocation.Building? =
                                mapController.selectPlace(coordinate.floor.id).getOrNull()
                            building = if (place != null) {
                                SelectedStartBuilding.fromDomain(place)
                            } else {
                                null
                            }
                        }
                        val name: LocationName = result.toLocationName()

                        val location = SelectedStartLocation(
                            name,
                            coordinate.latitude,
                            coordinate.longitude,
                            building,
                            floor
                        )

                        EditStartLocationSideEffect.SaveAndReturnSelection(location)
                    },
                    onFailure = { error: Throwable ->
                        when (error) {
                            is IndoorMapFailure.NoRouteFailure -> {
                                // A no-route failure shows the location error without being
                                // logged.
                                EditStartLocationSideEffect.ShowLocationError
                            }

                            else -> {
                                // Every other failure is logged first and then shows the same
                                // location error, so the user sees no difference between the two
                                // failure cases.
                                indoorMapLogger.handle(
                                    IndoorMapLogEvent.IndoorMapLogException(
                                        "attempting to get location from designated screen coordinate but sdk did not return anything."
                                    )
                                )
                                EditStartLocationSideEffect.ShowLocationError
                            }
                        }
                    }
                )

    /**
     * Resolves the location at the given screen coordinate and emits the resulting side effect.
     */
    suspend fun emitLocation(
        mapController: IndoorMapSource,
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>,
        cartesianScreenCoordinate: CartesianScreenCoordinate
    ) {
        sideEffectEmitter.emit(resolveLocation(mapController ,cartesianScreenCoordinate))
    }
}
