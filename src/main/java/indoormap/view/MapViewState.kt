/*
 * Holds either no map or a wrapper around a created IndoorMapView.
 */
package indoormap.view

import com.zennetec.indoormap.IndoorMapView

sealed class MapViewState {
    object Unavailable : MapViewState()
    data class ServiceNowView(val mapView: IndoorMapView) : MapViewState()
}
