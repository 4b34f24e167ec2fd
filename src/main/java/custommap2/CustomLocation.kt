/*
 * Holds a latitude, longitude, floor and accuracy reading and decides whether it lies within 10 of
 * a map node by projecting it onto the map's coordinate plane. Equality and hashing use all four
 * fields, and doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0.
 */
package custommap2

import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable

class CustomLocation(val lat: Double, val longitude: Double, val floor: Int, val accuracy: Double) {
  private val thresholdMeters = 10

  private fun distanceToNodeMeters(map: MPIMap, node: MPINavigatable.MPINode): Double? {
    val xScale = map.x_scale ?: return null
    val coordinate = map.createCoordinate(lat, longitude) ?: return null
    val x = node.x
    val y = node.y

    return if (x == null || y == null) {
      null
    } else {
      val deltaX = x - coordinate.x
      val deltaY = y - coordinate.y
      // Straight-line distance in map coordinates, multiplied by x_scale; deltas of 3 and 4 with a
      // scale of 2 give 5 * 2 = 10.
      Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) * xScale
    }
  }

  fun isNear(map: MPIMap?, nearestNode: MPINavigatable.MPINode?): Boolean {
    val distance = map?.let { currentMap -> nearestNode?.let { distanceToNodeMeters(currentMap, it) } }

    // A missing map, node, scale, coordinate or node position gives a null distance, which counts
    // as not near; a distance of exactly 10 is also not near.
    return distance != null && distance < thresholdMeters
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomLocation) return false

    if (lat.compareTo(other.lat) != 0) return false
    if (longitude.compareTo(other.longitude) != 0) return false
    if (floor != other.floor) return false
    if (accuracy.compareTo(other.accuracy) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    var result = lat.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + floor
    result = 31 * result + accuracy.hashCode()
    return result
  }

  override fun toString(): String = "CustomLocation(lat=$lat, long=$longitude, floor=$floor, accuracy=$accuracy)"
}
