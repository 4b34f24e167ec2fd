/*
 * Declares a lighter map source with start and stop lifecycle, floor and place selection, browsing
 * state as a Flow, template loading and location tracking. start and stop suspend, while pause and
 * resume do not. Results wrap every one-off outcome.
 */
package app.indoormap.api

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.map.state.MapState
import geometry.CartesianScreenCoordinate
import app.privadex.DrareVel
import app.privadex.MapLegend
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import map.click.MapClick

interface IndoorMapSource {

	suspend fun start(): Result<Unit>
	
	suspend fun stop(): Result<Unit>
	
	fun pause(): Result<Unit>
	
	fun resume(): Result<Unit>
	
	suspend fun selectFloor(floorSysId: String): Result<Unit>
	
	fun selectPlace(sysId: String): Result<MapLocation.Building>

	fun getCurrentFloor(): Result<List<DrareVel>>

	fun getCurrentCampus(): Result<List<MapLegend>>
	
	fun observeMapState(): Flow<MapState.Active.Browsing>
	
	/**
	 * Accepts only the EditStartLocationTemplateModel variant of the template model, and runs in
	 * the caller's CoroutineScope.
	 */
	suspend fun loadTemplate(
		coroutineScope: CoroutineScope,
		indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel,
	): Result<Unit>

	suspend fun startLocationTracking(
		locationProviderType: LocationSourceConfig,
		coroutineScope: CoroutineScope
	): Result<Unit>
	
	// Map Interaction methods
	fun moveToCoordinate(cartesianCoordinates: CartesianScreenCoordinate): Result<MapClick>
}
