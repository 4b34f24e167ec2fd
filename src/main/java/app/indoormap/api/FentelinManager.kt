/*
 * Declares the contract for starting an indoor map session from a template and for driving route
 * guidance to a target given as a string. Nearly every operation reports its outcome as a Result
 * instead of throwing, while guidance progress is pushed through a Flow. Several calls take a
 * CoroutineScope in which the implementation can keep working after the call returns.
 */
package app.indoormap.api

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import app.direction.DirectionMode
import app.fentelin2.FocusOption
import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.map.state.MapState
import app.privadex.Coordinate
import app.privadex.StartLocation
import app.privadex.DrareVel
import app.privadex.MapLegend

interface FentelinManager {

	/**
	 * Both the template model and the success value are nullable, so a successful start may still
	 * give no starting coordinate and floor.
	 */
	suspend fun startFentelin(
		coroutineScope: CoroutineScope,
		indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel?,
	): Result<Pair<Coordinate, MapLocation.Floor>?>
	
	suspend fun recalculateRoute(): Result<Unit>

	suspend fun navigateTo(
		locationProviderType: LocationSourceConfig,
		coroutineScope: CoroutineScope,
		to: String,
		focusOption: FocusOption,
	): Result<Unit>

	suspend fun navigateToPlace(
		locationProviderType: LocationSourceConfig,
		coroutineScope: CoroutineScope,
		to: String
	): Result<Unit>

	suspend fun routeTo(to: String): Result<Unit>

	suspend fun routeBetween(
		from: StartLocation,
		to: String
	): Result<Unit>
	
	suspend fun cancelDirections(): Result<Unit>
	
	/**
	 * Unlike the other members, this returns a stream rather than a Result, so callers collect
	 * guidance updates instead of awaiting one outcome.
	 */
	fun observeDirectionSteps(): Flow<MapState.Active.Guiding>
	
	suspend fun loadRouteOptions(): Result<List<DirectionMode>>
	
	suspend fun getNextDirection(): Result<DirectionMode?>
	
	suspend fun setDirectionMode(directionMode: DirectionMode): Result<Unit>
	
	suspend fun startDirections(): Result<Unit>

	suspend fun stopDirections(): Result<Unit>

	suspend fun startLocationNavigation(
		locationProviderType: LocationSourceConfig,
		coroutineScope: CoroutineScope
	): Result<Unit>

	suspend fun advanceStep(): Result<Unit>
	
	/**
	 * clearDirections and resetDirections are not suspending, unlike the other direction calls, so
	 * they can be called outside a coroutine.
	 */
	fun clearDirections(): Result<Unit>
	
	fun resetDirections(): Result<Unit>
	
	suspend fun getCurrentBuilding(): Result<MapLocation.Building?>
	
	suspend fun getCurrentFloor(): Result<MapLocation.Floor?>

	// Attributions and legend of the map currently shown
	fun getSelectedFloor(): Result<List<DrareVel>>

	fun getSelectedCampus(): Result<List<MapLegend>>
}
