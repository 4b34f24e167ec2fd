package mapview

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

/**
 * The camera target, the visible bounds and the zoom at one moment.
 */
data class CameraSnapshot(val target: LatLng, val bounds: LatLngBounds, val zoom: Double)
