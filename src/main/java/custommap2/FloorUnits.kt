/*
 * Chooses feet or meters for a distance from the locale's country. When that country is empty, it
 * falls back to the system's first locale. It stores the matching unit resource id and the
 * distance as an Int, rounded after conversion for feet and truncated for meters.
 */
package custommap2

import android.content.res.Resources
import app.res.ResourceIds3
import logging.Logger2 as ErrorLogger
import java.util.Locale

/**
 * Units to use when describing a distance
 */
class FloorUnits(mpiValue: Double?, locale: Locale) {
  private val imperialCountryCodes = listOf("US", "LR", "MM")
  val unitsResId: Int
  val distanceValue: Int?

  init {
    val country = locale.country.takeIf { it.isNotEmpty() } ?: run {
      try {
        Resources.getSystem().configuration.locales.get(0).country
      } catch (e: Exception) {
        // Any failure reading the system locale is logged and leaves the country empty, so meters
        // are used.
        ErrorLogger.AppLogger.e(e)
        ""
      }
    }

    if (imperialCountryCodes.any { it == country }) {
      unitsResId = ResourceIds3.feetUnit
      // For example, 10.0 becomes rint(32.8084) = 33 feet, and null stays null.
      distanceValue = toFeet(mpiValue)
    } else {
      unitsResId = ResourceIds3.metersUnit
      // Truncates toward zero, so 2.9 becomes 2.
      distanceValue = mpiValue?.toInt()
    }
  }

  // 3.28084 feet per meter
  private fun toFeet(valueInMeters: Double?): Int? = valueInMeters?.let { (Math.rint(it * 3.28084)).toInt() }
}
