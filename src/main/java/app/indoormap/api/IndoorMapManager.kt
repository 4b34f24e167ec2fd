/*
 * Declares the full controller for an indoor map view, covering lifecycle, location tracking,
 * campus and floor selection, camera, markers, place styling and routing. One-off operations
 * return a Result so failures come back as values, while ongoing state comes through Flows: map
 * state, floor state, map clicks, user location and route updates. FollowUserMode is an import
 * alias of app.map2.LoadState, not a separate type.
 */
package app.indoormap.api

import android.graphics.Bitmap
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import app.direction.DirectionMode
import app.direction.DirectionOverview
import app.direction.DirectionSegment
import indoormap.image.IndoorMapImageName
import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import map.click.MapClick
import app.mapscreen.MapScreen
import app.map.state.MapState
import app.map2.LoadState as FollowUserMode
import app.map2.MarkerOptions
import geometry.CartesianScreenCoordinate
import app.privadex.Coordinate
import app.privadex.NavigationData
import app.privadex.PlaceStyle
import app.privadex.StartLocationType
import app.privadex.DrareVel
import app.privadex.MapLegend

interface IndoorMapManager {
	
	// Lifecycle
	suspend fun initializeMap(): Result<Unit>
	suspend fun refreshMap(): Result<Unit>
	fun unloadMap(): Result<Unit>
	fun clearMap(): Result<Unit>
	fun dispose(): Result<Unit>
	fun recenterMap(): Result<Unit>
	fun resetMap(): Result<Unit>
	
	// Map Data
	val state: Flow<MapState.Unavailable>
	// Attributions and legend of the map currently shown
	fun getSelectedFloor(): Result<List<DrareVel>>
	fun getSelectedCampus(): Result<List<MapLegend>>
	fun observeFloorState(): Flow<MapScreen>
	fun observeMapEvents(): Flow<MapClick>
	
	// Location Tracking
	suspend fun startTracking(coroutineScope: CoroutineScope): Result<Unit>
	suspend fun stopTracking(): Result<Unit>
	
	suspend fun updateLocation(indoorLocation: IndoorLocation): Result<Unit>
	
	suspend fun updateHeading(indoorHeading: IndoorHeading): Result<Unit>
	
	/**
	 * Obtaining this Flow is itself a suspend call, as with observeRouteUpdates, so callers need a
	 * coroutine even before they start collecting.
	 */
	suspend fun observeUserLocation(): Flow<MapLocation.Floor?>
	
	// Campus/Floor Selection
	suspend fun setCampus(campusId: String): Result<Unit>
	/**
	 * selectCampus is not suspending and returns the Building directly in its Result, while
	 * setCampus suspends and returns only Unit.
	 */
	fun selectCampus(sysId: String): Result<MapLocation.Building>
	fun selectPlace(sysId: String): Result<Unit>
	suspend fun getCurrentBuilding(): Result<MapLocation.Building>
	suspend fun selectFloorById(floorId: String): Result<Unit>
	
	// Navigation
	suspend fun observeRouteUpdates(): Flow<NavigationData?>
	
	// Map Loading Operations
	suspend fun loadFloors(): Result<List<MapLocation.Floor>>
	suspend fun loadRoutes(): Result<List<DirectionMode>>
	
	// Camera Operations
	suspend fun centerOnCoordinate(mapCoordinate: Coordinate): Result<Unit>
	suspend fun getCameraCenter(): Result<Coordinate>
	
	// Marker Operations
	suspend fun addMarker(mapMarkerKey: StartLocationType, coordinate: Coordinate, indoorMapImageName: IndoorMapImageName, mapMarkerOptions: MarkerOptions): Result<MapLocation.Marker>
	/**
	 * Markers are removed by the same StartLocationType key that addMarker was given.
	 */
	suspend fun removeMarker(mapMarkerKey: StartLocationType): Result<Unit>
	
	// MapView Interaction Delegates
	suspend fun drawRouteSegment(directionSegment: DirectionSegment): Result<Unit>
	suspend fun setPadding(id: String, padding: List<Double>): Result<Unit>
	suspend fun setPlaceStyle(id: String, placeStyle: PlaceStyle): Result<Unit>
	suspend fun setPolygonStyle(id: String, colorHex: String, opacity: Double): Result<Unit>
	suspend fun applyPlaceStyles(placeStyles: Map<String, PlaceStyle>): Result<Unit>
	suspend fun highlightPlace(id: String): Result<Unit>
	suspend fun unhighlightPlace(id: String): Result<Unit>
	suspend fun addImages(bitmapAndImageNamePair: Array<Pair<Bitmap, String>>): Result<Unit>
	
	fun setFollowUserMode(followUserMode: FollowUserMode): Result<Unit>

	/**
	 * Resolves a screen coordinate to a MapClick synchronously, with no suspension.
	 */
	fun tapAt(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<MapClick>

	// Routing
	suspend fun findPlaceLocation(placeId: String): Result<Coordinate>
	suspend fun getCurrentPlace(): Result<MapLocation.Floor?>
	/**
	 * The success value is nullable, so a successful call may still give no route overview.
	 */
	suspend fun calculateRoute(
		campus: MapLocation.Campus,
		to: String,
		from: Coordinate,
		directionMode: DirectionMode,
	): Result<DirectionOverview?>
	
	/**
	 * Unlike calculateRoute, this takes no start coordinate and its overview is non-null, and it
	 * also takes recomputeOnDistanceDelta.
	 */
	suspend fun startNavigation(
		campus: MapLocation.Campus,
		to: String,
		directionMode: DirectionMode,
		recomputeOnDistanceDelta: Double
	): Result<DirectionOverview>
	
	fun hideBuildings(buildingIds: List<String>): Result<Unit>
}
