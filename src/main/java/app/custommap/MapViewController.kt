/*
 * Abstracts the map view that other classes drive: loading and reading the current map, showing a
 * venue, focusing, pins, markers, the blue dot, journeys and polygons. Implementers must supply
 * getMapId, getMap, setMap and focusOn. Every other member has an empty default body, so an
 * implementation that does not override one silently ignores that call.
 */
package app.custommap

import android.view.View
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions

interface MapViewController {
    fun getMapId(): String?
    fun getMap(): MPIMap?
    fun setMap(map: String, completionCallback: ((String?) -> Unit)? = null)
    fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue,
        errorCallback: ((MPIError) -> Unit)?
    ) {}
    fun focusOn(mpiFocus: MPIOptions.Focus)
    fun addStartPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {}
    fun showStartPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {}
    fun addDestinationPin(destination: MPINavigatable.MPINode, pinHtml: String) {}
    fun setState(state: MPIState) {}
    fun addListener(listener: MPIMapViewListener?) {}
    fun updatePosition(position: MPIPosition) {}
    fun clearJourney() {}
    fun disableBlueDot() {}
    fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey) {}
    fun setTouchListener(listener: View.OnTouchListener) {}
    fun clearPins() {}
    fun clearMarkers() {}
    fun clearSelection() {}
    fun reset() {}
    /**
     * The default body ignores the polygon, the nearest node and the accessibility flag.
     */
    fun navigateToPolygon(
        destination: MPINavigatable.MPIPolygon,
        nearestNode: MPINavigatable.MPINode,
        accessibility: Boolean
    ) {}

    fun highlightPolygon(
        polygon: MPINavigatable.MPIPolygon,
        color: String,
        opacity: Double
    ) {}

}
