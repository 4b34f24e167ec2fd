/*
 * Points a MapViewController at nodes and polygons, switching maps when the target lies elsewhere.
 * Every public method builds an MPIOptions.Focus and hands it to focusOnMap. focusOnMap focuses at
 * once when the target map is already shown, and otherwise calls setMap and focuses in its
 * completion callback.
 */
package app.custommap

import com.dalrorix.sdk.models.MPINavigatable.MPINode
import com.dalrorix.sdk.models.MPINavigatable.MPIPolygon
import com.dalrorix.sdk.web.MPIOptions

class MapFocusHelper {
    /**
     * A null currentMap never equals mapToShow, so it always goes through setMap.
     */
    fun focusOnMap(mapViewController: MapViewController, currentMap: String?, mapToShow: String, mpiFocus: MPIOptions.Focus) {
        if (currentMap == mapToShow) {
            mapViewController.focusOn(mpiFocus)
        } else {
            mapViewController.setMap(mapToShow) {
                mapViewController.focusOn(mpiFocus)
            }
        }
    }

    fun focusOnLocation(
        mapViewController: MapViewController,
        currentLocation: MPINode,
        currentMap: String?,
        destination: MPIPolygon?,
        postZoomAction: (() -> Unit)
    ) {
        // A location with no map ends the call early, without focusing and without running
        // postZoomAction.
        val destMap = currentLocation.map ?: return

        // The destination is framed together with the location only when both are on the same map;
        // otherwise only the location is focused.
        val mpiFocus = if (destination != null && destMap == destination.map) {
            MPIOptions.Focus(
                listOf(currentLocation),
                listOf(destination)
            )
        } else {
            MPIOptions.Focus(
                listOf(currentLocation)
            )
        }
        focusOnMap(mapViewController, currentMap, destMap, mpiFocus)

        // Called as soon as focusOnMap returns, without waiting for the setMap callback.
        postZoomAction()
    }

    fun focusOnPolygon(mapViewController: MapViewController, mpiPolygon: MPIPolygon?, currentMap: String?) {
        mpiPolygon ?: return

        focusOnMap(
            mapViewController, currentMap, mpiPolygon.map,
            MPIOptions.Focus(null, listOf(mpiPolygon))
        )

        // Markers are cleared right after the focus is requested.
        mapViewController.clearMarkers()
    }

    fun focusOnPath(mapViewController: MapViewController, mapToShow: String, path: List<MPINode>) {
        // The current map comes from the controller rather than from the caller.
        val currentMap = mapViewController.getMapId()

        // Only the path nodes on mapToShow are kept; if none match, the focus is built from an
        // empty list.
        val nodesFromCurrentMap = mutableListOf<MPINode>()
        path.forEach {
            if (it.map == mapToShow) {
                nodesFromCurrentMap.add(it)
            }
        }
        focusOnMap(mapViewController, currentMap, mapToShow, MPIOptions.Focus(nodesFromCurrentMap))
    }

    /**
     * Focuses the given polygon, switching to its map first when needed. Nothing happens without a
     * polygon.
     */
    fun zoomToPolygon(mapViewController: MapViewController, polygon: MPIPolygon?, currentMap: String?) {
        if (polygon == null) return
        // Unlike focusOnPolygon, this leaves the markers in place.
        focusOnMap(mapViewController, currentMap, polygon.map, MPIOptions.Focus(polygons = listOf(polygon)))
    }
}
