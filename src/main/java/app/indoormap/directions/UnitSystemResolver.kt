package app.indoormap.directions

import android.content.res.Resources
import logging.AppLogger
import java.util.Locale

/**
 * Resolves unit system from a user's locale/country code.
 * Falls back to the system locale when the given locale has no country.
 */
object UnitSystemResolver {

    fun getUnitSystem(locale: Locale): String {
        var country = locale.country

        // An empty country falls back to the first system locale; if reading it throws, the error
        // is logged and metric is returned.
        if (country.isEmpty()) {
            try {
                country = Resources.getSystem()
                    .configuration
                    .locales[0]
                    .country
            } catch (e: Exception) {
                AppLogger.e(e)
                return "metric"
            }
        }

        // Only US, LR and MM map to imperial; every other code, including an empty one, gives
        // metric.
        return if ("US" == country) {
            "imperial"
        } else if ("LR" == country) {
            "imperial"
        } else if ("MM" == country) {
            "imperial"
        } else {
            "metric"
        }
    }
}
