/*
 * Holds navigation route state: the active directions, the directions they replaced, and the maps
 * the path crosses. Equality covers only the active route and its maps.
 */
package app.custommap

import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap

/**
 * Holds the current, previous, and list of maps included in navigation.
 */
class CustomMapDirections(
  var previousDirections: MPIDirections? = null,
  var directions: MPIDirections? = null,
  var currentPathMaps: List<MPIMap> = emptyList()
) {
  // previousDirections takes no part in equality
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (CustomMapDirections::class.java != other?.javaClass) return false
    other as CustomMapDirections
    if (directions != other.directions) return false
    if (currentPathMaps != other.currentPathMaps) return false
    return true
  }

  /**
   * The hash uses only the fields that equals compares, so equal objects hash equally. With null
   * directions the first term is 0, leaving just the list's hash.
   */
  override fun hashCode(): Int {
    return (directions?.hashCode() ?: 0) * 31 + currentPathMaps.hashCode()
  }

  override fun toString(): String =
    "CustomMapDirections(previousDirections=$previousDirections, directions=$directions, currentPathMaps=$currentPathMaps)"
}
