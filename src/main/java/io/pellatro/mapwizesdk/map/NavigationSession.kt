/*
 * Holds the state of one navigation to a destination: the route set, the segment in use, the last
 * snapped projection and per-segment polylines of covered ground. On each location,
 * NavigationUtils.snapToNavigation calls updateRouteGeometries, then writes path, projection and
 * that segment's polyline.
 */
package io.pellatro.mapwizesdk.map

import com.mapbox.mapboxsdk.geometry.LatLng
import app.indoormap.model.DirectionMode
import app.indoormap.model.Location2
import app.indoormap.model.MapDirection
import app.indoormap.model.MapItem
import app.indoormap.model.MapSegment

class NavigationSession(
    val campus: MapItem.Campus,
    val to: Location2,
    val directionMode: DirectionMode,
    val recomputeOnDistanceDelta: Double,
) {
    var routeSet: MapDirection? = null
    private var activeRoute: MapSegment? = null
    private val routes = mutableListOf<MapSegment>()
    var path: List<LatLng>? = null
    var projection: NavigationUtils.LatLngRatio? = null
    var routeGeometries: MutableMap<MapSegment, List<LatLng>> = HashMap()
        private set
    /**
     * Sums haversine lengths over every stored polyline; polylines of fewer than two points add
     * nothing.
     */
    val totalDistance: Double
        get() {
            var distance = 0.0
            for (entry in routeGeometries) {
                val value = entry.value
                for (i in 0 until value.size - 1) {
                    distance += NavigationUtils.haversineDistance(value[i], value[i + 1])
                }
            }
            return distance
        }

    /**
     * Rebuilds the map, copying full paths of segments that precede activeRoute (matched by
     * identity); nothing happens when routeSet is null.
     */
    fun updateRouteGeometries(activeRoute: MapSegment) {
        // Reset
        routeSet?.let { navDir ->
            routeGeometries = HashMap()
            for (route in navDir.segments) {
                if (route === activeRoute) {
                    return
                }
                routeGeometries[route] = route.path.map { point ->
                    LatLng(point.latitude, point.longitude)
                }
            }
        }
        this.activeRoute = activeRoute
    }
}
