package app.map

import android.content.Context
import android.graphics.Color
import app.indoor.IndoorLocation
import app.indoor.LocationProvider
import app.indoormap.directions.MapItemResolver.ClickTarget
import app.map2.LoadState
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.flow.Flow

/**
 * Abstraction over a MapboxMap that exposes location and load state as flows.
 */
interface MapController {
    val latLngFlow: Flow<LatLngHolder>
    val indoorLocationFlow: Flow<IndoorLocationHolder>
    val mapState: Flow<MapState>

    /**
     * Null until an indoor location has been received.
     */
    val indoorLocation: IndoorLocation?
    val map: MapboxMap?

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * The callback receives the map once the style given as JSON has loaded.
     */
    fun loadStyle(styleJsonString: String, onStyleLoaded: (MapboxMap) -> Unit)

    fun enableIndoorLocation(
        indoorLocationProvider: LocationProvider?,
        context: Context,
        mainColor: Color,
        backgroundColor: Color
    )

    /**
     * A null duration leaves the animation length to the implementation.
     */
    fun animateCamera(cameraUpdate: CameraUpdate, animationDuration: Int? = null)

    fun setUserTrackingMode(followUserMode: LoadState)

    fun setCameraPosition(cameraPosition: CameraPosition)

    /**
     * Builds a camera position that frames the given path, zoomed in no further than allowed by
     * minZoom.
     */
    fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition

    fun getCameraPosition(): CameraPosition

    fun getVisibleRegion(): LatLngBounds

    /**
     * Takes screen coordinates; the overload below takes a geographic position instead.
     */
    fun queryIndoorFeatureAt(x: Float, y: Float): ClickTarget

    fun queryIndoorFeatureAt(latLng: LatLng): ClickTarget

    fun getLayerIds(): List<String>

    fun setLocationEnabled(enabled: Boolean)

    fun setCompassEnabled(enabled: Boolean)

    fun setIndoorLocation(indoorLocation: IndoorLocation)

    fun setOnFloor(onFloor: Boolean)

    fun setDebugEnabled(enabled: Boolean)
}
