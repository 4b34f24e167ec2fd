/*
 * Declares the operations a map view exposes to the rest of the app. State comes out through the
 * SharedFlow getters: selection, route camera snapshots, camera phase, location and floor click
 * targets. Data goes in through one setter per feature group, plus the layer list, layer order,
 * icons and images. The interface also covers camera movement and zoom, indoor location input and
 * follow mode, and hit-testing at screen coordinates. runWhenReady takes work that has to wait
 * until the map can accept it.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import mapview.CameraSnapshot
import mapview.SelectionState

/**
 * Feature setters replace the data in their own source; reading state goes through the SharedFlow
 * holders.
 */
interface MapController {
    fun getCoroutineScope(): CoroutineScope
    fun getLayers(): List<Attribution>?
    fun getSelectionStates(): SharedFlow<SelectionState>
    fun getRouteStates(): SharedFlow<CameraSnapshot>
    fun getCameraState(): SharedFlow<PhaseState>
    fun getLocationStates(): SharedFlow<IndoorLocationHolder>
    fun getFloorStates(): SharedFlow<MapItemResolver.ClickTarget?>
    fun getIndoorLocation(): IndoorLocation?
    fun setLayerList(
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
    fun zoomBy2(amount: Double)
    fun zoomTo(amount: Double)
    fun setOnFloor(onFloor: Boolean)
    fun setFollowUserMode(followUserMode: LoadState)
    fun setIndoorLocationProvider(indoorLocationProvider: LocationProvider)
    fun updateIndoorLocation(indoorLocation: IndoorLocation?)
    fun updateCameraPosition()
    fun moveCamera(camera: MapCamera, animationDuration: Int?)
    fun moveCameraWithStyle(camera: MapCamera?, styleJsonString: String)
    fun getCameraForSegment(
        mapSegment: MapSegment,
        minZoom: Double
    ): MapCamera?

    fun queryFeatureAt(x: Float, y: Float): MapItemResolver.ClickTarget?
    fun runWhenReady(runnable: Runnable)
    fun getMarkerScale(iconScale: Float): Number
}
