package app.map

import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Wrapper for LatLng
 */
class LatLngHolder(
    val latLng: LatLng,
)
