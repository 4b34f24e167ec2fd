/*
 * Adapts a nullable MPIMapView to the app's MapViewController interface by passing each call
 * straight to the view. When the view is null, every overridden call does nothing and the getters
 * return null.
 */
package app.zalbebex

import android.annotation.SuppressLint
import android.view.View
import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import app.custommap.MapViewController

// Members not overridden here use the defaults of MapViewController.
class MapViewAdapter(
    private val mapView: MPIMapView?,
) : MapViewController {

    override fun getMap(): MPIMap? {
        // Both map getters read the view's current map at call time, so their result follows
        // whatever map the view shows at that moment.
        return mapView?.currentMap
    }

    override fun getMapId(): String? {
        return mapView?.currentMap?.id
    }

    override fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue,
        errorCallback: ((MPIError) -> Unit)?,
    ) {
        mapView?.showVenue(venueResponse, showVenueOptions, errorCallback)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setTouchListener(listener: View.OnTouchListener) {
        mapView?.setOnTouchListener(listener)
    }

    override fun highlightPolygon(polygon: MPINavigatable.MPIPolygon, color: String, opacity: Double) {
        // The color string is passed to setPolygonColor unchanged, and the opacity goes in as a
        // named argument.
        mapView?.setPolygonColor(polygon, color, opacity = opacity)
    }

    override fun setMap(map: String, completionCallback: ((String?) -> Unit)?) {
        mapView?.setMap(map, completionCallback)
    }

    override fun focusOn(mpiFocus: MPIOptions.Focus) {
        mapView?.focusOn(mpiFocus)
    }

    override fun addListener(listener: MPIMapViewListener?) {
        // This assigns the view's single listener property. A later call replaces the earlier
        // listener instead of adding to it, and null removes it.
        mapView?.listener = listener
    }
}
