/*
 * Declares what a map implementation offers its callers: three shared flows publish coordinate
 * updates, indoor location updates and map lifecycle states, and the remaining methods read or
 * change the style, camera, padding, layers, indoor features and display toggles. The indoor
 * location travels in a holder whose field is nullable, so the non-null flow type can still carry
 * an absent location.
 */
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
import com.mapbox.mapboxsdk.maps.Style
import kotlinx.coroutines.flow.SharedFlow

interface MapController {
    fun getLatLngFlow(): SharedFlow<LatLngHolder>
    fun getIndoorLocationFlow(): SharedFlow<IndoorLocationHolder>
    fun getMapStateFlow(): SharedFlow<MapState>

    fun getIndoorLocation(): IndoorLocation?
    fun getMap(): Style?

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * The callback receives the style once the style given as JSON has loaded.
     */
    fun loadStyle(style: String?, callback: ((Style) -> Unit)?)

    fun enableIndoorLocation(
        indoorLocationProvider: LocationProvider,
        context: Context,
        mainColor: Color,
        backgroundColor: Color
    )

    /**
     * The duration defaults to null, which leaves its value to the implementation.
     */
    fun animateCamera(cameraUpdate: CameraUpdate, animationDuration: Int? = null)

    fun setUserTrackingMode(followUserMode: LoadState)

    fun setCameraPosition(position: CameraPosition)

    /**
     * The result is nullable, so callers must handle a path that yields no camera position.
     */
    fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition?

    fun getCameraPosition2(): CameraPosition

    fun getVisibleRegion(): LatLngBounds

    /**
     * Overloaded with a LatLng version below, and both versions return a ClickTarget.
     */
    fun queryIndoorFeatureAt(x: Float, y: Float): ClickTarget

    fun queryIndoorFeatureAt(latLng: LatLng): ClickTarget

    fun getLayerIds(): List<String>

    fun setLocationEnabled(enabled: Boolean)

    fun setCompassEnabled(enabled: Boolean)

    fun setIndoorLocation(indoorLocation: IndoorLocation?)

    fun setOnFloor(onFloor: Boolean)

    fun setDebugEnabled(enabled: Boolean)
}
