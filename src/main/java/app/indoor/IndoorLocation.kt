package app.indoor

import android.location.Location
import app.indoormap.model.MapItem

/**
 * A data class representing an indoor location result.
 *
 * @property providerName The name of the location provider.
 * @property latitude The latitude of the location.
 * @property longitude The longitude of the location.
 * @property level The floor level of the location, or null.
 * @property accuracy The horizontal accuracy of the location in meters.
 * @property timestamp The timestamp of the location, defaulting to the current system time.
 */
data class IndoorLocation(
  val providerName: String,
  val latitude: Double,
  val longitude: Double,
  val level: Float?,
  val accuracy: Float,
  val timestamp: Long = System.currentTimeMillis(),
) {

  /**
   * Set after construction and left out of equals, hashCode and copy because they sit outside the
   * constructor, so two results differing only here compare equal.
   */
  var zone: MapItem.Floor? = null
  var floor: MapItem.Floor? = null
  var building: MapItem.Building? = null

  /**
   * Converts this [IndoorLocation] to an Android [Location] object.
   *
   * @return A standard [Location] object populated with the data from this instance.
   */
  fun toLocation(): Location {
    // Level, zone, floor and building are not carried over; the returned Location holds only
    // position, accuracy and time.
    return Location(providerName).also {
      it.latitude = latitude
      it.longitude = longitude
      it.accuracy = accuracy
      it.time = timestamp
    }
  }
}
