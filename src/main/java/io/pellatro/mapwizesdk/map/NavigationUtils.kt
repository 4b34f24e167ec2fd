/*
 * Geometry helpers that snap a raw indoor location onto the current route. snapToNavigation splits
 * each route segment on the location's floor into two-point pieces and projects the location onto
 * each with calculateProjection. It keeps the piece whose projection is nearest by
 * haversineDistance and writes the result into the NavigationSession. Distances are meters on a
 * spherical Earth.
 */
package io.pellatro.mapwizesdk.map

import com.mapbox.mapboxsdk.geometry.LatLng
import app.indoor.IndoorLocation
import app.indoormap.model.MapSegment
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object NavigationUtils {
    // Projects the point onto the two-point segment (equirectangular approximation), clamping the ratio to the segment
    private fun calculateProjection(point: LatLng, path: List<LatLng>) : LatLngRatio {
        val p1 = path[0]
        val p2 = path[1]
        // Longitude differences are scaled by cos of p1's latitude, so at 60° a degree of
        // longitude counts half.
        val cosLat = cos((p1.latitude) * Math.PI / 180)
        val x1 = (p2.longitude - p1.longitude) * cosLat
        val y1 = p2.latitude - p1.latitude
        val x2 = (point.longitude - p1.longitude) * cosLat
        val y2 = point.latitude - p1.latitude
        val r1 = x1 * x1 + y1 * y1
        // r is the dot product over the squared length: for p1=(0,0), p2=(0,2) and point (0,1),
        // x1=2 and x2=1 give r=0.5, i.e. (0,1). A zero-length piece gives r=0, i.e. p1.
        var r = if (r1 == 0.0) 0.0 else (x2 * x1 + y2 * y1) / r1

        // A point beyond either end snaps to that end, e.g. (0,3) gives r=1.5, clamped to 1, i.e.
        // p2.
        if (r > 1.0)
            r = 1.0
        if (r < 0.0)
            r = 0.0
        val newX = r * x1
        val newY = r * y1
        val lat = p1.latitude + newY
        // Dividing by cosLat turns the scaled x back into degrees of longitude.
        val lng = p1.longitude + (newX / cosLat)
        return LatLngRatio(lat, lng, r)

    }

    internal fun calculatePathLength(path: List<LatLng>): Double {
        var length = 0.0
        // With fewer than two points the range is empty and the length is 0.
        for (i in 0..(path.size - 2)) {
            val dist = haversineDistance(path[i], path[i + 1])
            length += dist
        }
        return length
    }

    // Snaps the location onto the nearest route segment of its floor and updates the navigation state accordingly
    internal fun snapToNavigation(navigation: NavigationSession, indoorLocation: IndoorLocation) : IndoorLocation? {
        // Without a route set nothing is snapped and the session is left unchanged.
        val navDir = navigation.routeSet ?: return null
        val location = LatLng(indoorLocation.latitude, indoorLocation.longitude)

        // Segments without a floor match every floor.
        val mapSegments = navDir.segments.filter {
            it.floor == null || it.floor == indoorLocation.zone
        }

        val routeSegments = ArrayList<RouteSegment>()
        mapSegments.forEach { route ->
            val lgPath = route.path.map { point -> LatLng(point.latitude, point.longitude) }

            // A polyline of n points yields n-1 pieces, each a two-point view of lgPath.
            for (i in 0 until (lgPath.count() - 1)) {
                val path = lgPath.subList(i, i + 2)
                val projection = calculateProjection(location, path)
                routeSegments.add(RouteSegment(route, path, projection))
            }
        }

        var nearestSegment: RouteSegment? = null

        if (routeSegments.size > 0) {
            nearestSegment = routeSegments[0]
            var minDistance = haversineDistance(location, nearestSegment.point)

            // The comparison is strict, so on ties the earliest piece wins.
            for (segment in routeSegments) {
                val distance = haversineDistance(location, segment.point)
                if (distance < minDistance) {
                    minDistance = distance
                    nearestSegment = segment
                }
            }
        }

        if (nearestSegment != null) {
            // Rebuilding first matters: the loop below then overwrites this segment's entry with
            // only its covered part.
            navigation.updateRouteGeometries(nearestSegment.route)
            navigation.path = nearestSegment.path
            navigation.projection = nearestSegment.point

            // Copies route points up to the first one equal to the nearest piece's start, then
            // adds the snapped point; route A,B,C with nearest piece B–C gives A,B,snap.
            val geneoms = ArrayList<LatLng>()
            for (indoorPoint in nearestSegment.route.path) {
                if (indoorPoint.latitude == nearestSegment.path[0].latitude &&
                    indoorPoint.longitude == nearestSegment.path[0].longitude) {
                    geneoms.add(LatLng(indoorPoint.latitude, indoorPoint.longitude))
                    geneoms.add(nearestSegment.point)
                    break
                } else {
                    geneoms.add(LatLng(indoorPoint.latitude, indoorPoint.longitude))
                }
            }
            navigation.routeGeometries[nearestSegment.route] = geneoms
        }

        return nearestSegment?.let {
            // The snapped location keeps the raw accuracy and timestamp but takes its floor number
            // and zone from the segment.
            val ans = IndoorLocation("Navigation", it.point.latitude, it.point.longitude, it.route.floor?.number, indoorLocation.accuracy, indoorLocation.timestamp)
            ans.zone = it.route.floor
            ans
        }
    }

    internal fun haversineDistance(from : LatLng, to : LatLng): Double {
        // 6371000 m is the mean radius; one degree of latitude comes to about 111,195 m.
        val r = 6371000.0 // Earth's radius
        val lat1 = from.latitude * PI / 180.0
        val lat2 = to.latitude * PI / 180.0
        val dLat = (to.latitude - from.latitude) * PI / 180.0
        val dLon = (to.longitude - from.longitude) * PI / 180.0
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(lat1) * cos(lat2) *
                sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return r * c
    }

    class RouteSegment(val route: MapSegment, val path: List<LatLng>, val point: LatLngRatio)

    /**
     * ratio runs from 0 at the piece's first point to 1 at its second.
     */
    class LatLngRatio(latitude: Double, longitude: Double, var ratio: Double) : LatLng(latitude, longitude)
}
