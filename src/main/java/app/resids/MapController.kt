/*
 * Declares the operations a map screen uses to drive an indoor map: selecting campuses, buildings
 * and floors, styling places, placing markers, moving the camera, and requesting routes or
 * navigation. Suspending fetch and navigation methods report outcomes through Result instead of
 * throwing, while the observe methods expose streams of clicks, camera, location, route and
 * navigation state. Several imports are aliased, so FloorState in signatures means MapItem.Floor,
 * PlaceState means map.state.FloorState, FollowUserMode means app.map2.LoadState and Level means
 * Legend.
 */
package app.resids

import android.graphics.Bitmap
import app.indoor.LocationProvider
import app.indoormap.model.Attribution
import app.indoormap.model.DirectionMode
import app.indoormap.model.Legend as Level
import app.indoormap.model.MapCamera
import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapDirection
import app.indoormap.model.MapItem.Building
import app.indoormap.model.MapItem.Campus
import app.indoormap.model.MapItem.Floor as FloorState
import app.indoormap.model.MapItem.Place
import app.indoormap.model.Location2
import app.indoormap.model.MapSegment
import app.indoormap.model.MapMarker as Marker
import app.indoormap.model.MapPlaceStyle as PlaceStyle
import app.map2.LoadState as FollowUserMode
import app.map2.MarkerOptions
import map.state.BuildingState
import map.state.CampusState
import map.state.ClickEvent
import map.state.IndoorState
import map.state.LoadState
import map.state.NavigationState
import map.state.PhaseState
import map.state.FloorState as PlaceState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MapController {
    fun setVisibleBuildings(buildingIds: List<String>)

    fun getSelectedBuilding(): Building?

    fun getLevels(): List<Level>?

    fun observeMarkers(): Flow<ClickEvent>

    fun setPlaceStyles(placeStyles: Map<String, PlaceStyle>?)

    fun removePlaceStyle(placeSysId: String)

    /**
     * The MapCamera inside a successful Result has the type moveCamera takes.
     */
    suspend fun fetchCampusDetails(campus: Campus): Result<MapCamera>

    suspend fun fetchPlaceDetails(placeSysId: String): Result<MapCamera>

    /**
     * A StateFlow, so a new collector gets the latest LoadState at once, unlike the plain Flow
     * observers.
     */
    fun observeCameraEvents(): StateFlow<LoadState>

    fun observeMapEvents(): Flow<IndoorState>

    /**
     * Not suspending, unlike the fetch methods, yet still reports failure through Result.
     */
    fun drawRouteSegment(mapSegment: MapSegment): Result<MapCamera>

    fun convertCoordinates(x: Float, y: Float): ClickEvent?

    fun getPolylines(): List<Attribution>

    fun setUserTrackingMode(followUserMode: FollowUserMode)

    /**
     * Both zoom methods use a step of 1.0 when no amount is passed.
     */
    fun zoomIn(amount: Double = 1.0)

    fun addImage(bitmap: Bitmap, imageName: String)

    fun setIndoorLocationProvider(indoorLocationProvider: LocationProvider)

    /**
     * Returns a MutableStateFlow, so callers can write PhaseState values as well as read them.
     */
    fun getCameraState(): MutableStateFlow<PhaseState>

    fun getFloor(): FloorState?

    fun zoomOut(amount: Double = 1.0)

    fun setPlaceStyle(placeSysId: String, placeStyle: PlaceStyle?)

    /**
     * The result is nullable; keep the returned Marker, since removeMarker takes that object.
     */
    fun addMarker(mapCoordinate: MapCoordinate, markerOptions: MarkerOptions): Marker?

    fun observeCameraChanges(): Flow<BuildingState>

    fun selectCampus(campusId: String?)

    suspend fun fetchBuildingDetails(building: Building): Result<MapCamera>

    fun observeLocationUpdates(): Flow<NavigationState>

    suspend fun moveCamera(camera: MapCamera)

    fun getPlaceDetails(place: Place): MapCamera?

    fun observeRouteEvents(): Flow<CampusState>

    fun getFloors(): List<FloorState>?

    fun getBuilding(buildingSysId: String): Building?

    fun clearSelection()

    fun getDirectionModes(): List<DirectionMode>?

    fun removeMarker(mapMarker: Marker)

    fun getCampus(): Campus?

    suspend fun selectFloor(floor: FloorState)

    /**
     * Unlike requestRoute, takes no starting location, only a destination, a mode and a
     * recomputeOnDistanceDelta value.
     */
    suspend fun startNavigation(
        campus: Campus,
        to: Location2,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<MapDirection>

    suspend fun requestRoute(
        campus: Campus,
        from: Location2,
        to: Location2,
        directionMode: DirectionMode,
    ): Result<MapDirection>

    fun observeNavigationState(): Flow<PlaceState>
}
