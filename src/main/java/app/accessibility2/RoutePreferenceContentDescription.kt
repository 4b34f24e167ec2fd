/*
 * Holds a string resource template and the three text values formatted into it for route
 * preference announcements.
 */
package app.accessibility2

import androidx.annotation.StringRes

data class RoutePreferenceContentDescription(
    @StringRes val routePreferenceContentDescriptionTemplate: Int,
    val estimatedTravelTime: String,
    val remainingTravelDistance: String,
    val estimatedTimeOfArrival: String,
)
