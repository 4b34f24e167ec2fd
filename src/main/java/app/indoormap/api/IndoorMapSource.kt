package app.indoormap.api

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.map.state.MapState
import screen.CartesianScreenCoordinate

/**
 * Source of the map used to edit a start location; every operation reports failure through Result
 * instead of throwing.
 */
interface IndoorMapSource {

	suspend fun start(): Result<Unit>
	
	suspend fun stop(): Result<Unit>
	
	fun pause(): Result<Unit>
	
	fun resume(): Result<Unit>
	
	suspend fun selectFloor(floorSysId: String): Result<Unit>
	
	fun selectPlace(sysId: String): Result<Unit>
	
	/**
	 * Emits only the start-location editing state.
	 */
	fun observeMapState(): Flow<MapState.Active.EditingStartLocation>
	
	/**
	 * The given scope is passed in so work started by the template load is bound to the caller's
	 * lifetime.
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
	fun moveToCoordinate(cartesianCoordinates: CartesianScreenCoordinate): Result<Unit>
}
