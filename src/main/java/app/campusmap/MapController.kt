package app.campusmap

import android.graphics.Bitmap
import com.mapbox.geojson.FeatureCollection
import com.zennetec.indoormap.data.model.IconEntity
import app.indoormap.model.Attribution
import app.indoormap.model.Layer2
import app.indoormap.model.MapCamera
import app.indoormap.model.MapSegment
import app.indoor.IndoorLocation
import app.indoor.LocationProvider
import map.state.PhaseState
import app.map.IndoorLocationHolder
import app.map2.DirectionMarker
import app.map2.LoadState
import app.indoormap.directions.MapItemResolver
import kotlinx.coroutines.CoroutineScope as i0
import mapstate.CameraSnapshot
import mapstate.SelectionState
import kotlinx.coroutines.flow.MutableStateFlow as a0_2

/**
 * Feature setters replace the data in their own source; reading state goes through the a0_2
 * holders.
 */
interface MapController {
    val coroutineScope: i0
    val layers: List<Attribution>
    val selectionStates: a0_2<SelectionState>
    val routeStates: a0_2<CameraSnapshot>
    val cameraState: a0_2<PhaseState>
    val locationStates: a0_2<IndoorLocationHolder>
    val floorStates: a0_2<MapItemResolver.ClickTarget>
    val indoorLocation: IndoorLocation
    fun setLayers(
        layers: List<Layer2>
    )

    fun setLayerOrder(layers: List<Layer2>)
    fun setIcons(
        icons: List<IconEntity>
    )

    fun addImage(bitmap: Bitmap, imageName: String)
    fun setFloorFeatures(fc: FeatureCollection)
    fun setLabelFeatures(fc: FeatureCollection)
    fun setIconFeatures(fc: FeatureCollection)
    fun setBuildingFeatures(fc: FeatureCollection)
    fun setPoiFeatures(fc: FeatureCollection)
    fun setRouteFeatures(featureCollection: FeatureCollection)
    fun setUnitFeatures(fc: FeatureCollection)
    fun setMarkerFeatures(fc: FeatureCollection)
    fun setDirectionMarkers(directionMarkers: List<DirectionMarker>)
    fun zoomBy(amount: Double)
    fun zoomTo(amount: Double)
    fun setOnFloor(onFloor: Boolean)
    fun setFollowUserMode(followUserMode: LoadState)
    fun setIndoorLocationProvider(indoorLocationProvider: LocationProvider)
    fun updateIndoorLocation(indoorLocation: IndoorLocation)
    fun moveCamera(camera: MapCamera, animationDuration: Int?)
    /**
     * Takes a style given as a JSON string along with the camera.
     */
    fun moveCameraWithStyle(camera: MapCamera, styleJsonString: String)
    /**
     * Returns null when no camera can be derived for the segment; minZoom sets the lowest zoom
     * allowed.
     */
    fun getCameraForSegment(
        mapSegment: MapSegment,
        minZoom: Double
    ): MapCamera?

    fun reset()
    /**
     * x and y are screen coordinates of the touch point.
     */
    fun queryFeatureAt(x: Float, y: Float): MapItemResolver.ClickTarget
    /**
     * Defers the runnable until the map is ready to accept calls.
     */
    fun runWhenReady(runnable: Runnable)
    /**
     * Gives the marker scale for an icon scale, or null when none can be computed.
     */
    fun getMarkerScale(iconScale: Float): Number?
}
