package com.google.maps.android.compose

/**
 * Node that keeps an [i5.h] together with its callback and calls [i5.h.a] when cleared.
 */
internal class MapViewLifecycle(
    var mapView: i5.h,
    var onMapViewReady: ((i5.h) -> Unit)?
) : b0_2 {
    override fun c() {
        // Reads the current mapView, since the property can be reassigned after construction.
        mapView.a()
    }
}
