/*
 * Holds map event callbacks as Compose snapshot state, so code that reads a handler during
 * composition sees any reassignment.
 */
package com.google.maps.android.compose

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class GoogleMapStateHolder {
    /**
     * Each default is a no-op lambda, so callers can invoke handlers without null checks.
     */
    var onMapLoaded: () -> Unit by mutableStateOf({})
    var onMyLocationButtonClick: () -> Boolean by mutableStateOf({ false })
    var onMyLocationClick: (Location) -> Unit by mutableStateOf({})
    var onPoiClick: (com.google.android.gms.maps.model.PointOfInterest) -> Unit by mutableStateOf({})
    var onMapClick: (com.google.android.gms.maps.model.LatLng) -> Unit by mutableStateOf({})
    var onMapLongClick: (com.google.android.gms.maps.model.LatLng) -> Unit by mutableStateOf({})
    var cameraPositionState: o_2 by mutableStateOf(i.a)
}
