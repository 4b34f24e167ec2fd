/*
 * Turns a travel time given in seconds into display text.
 */
package indoormap.traveltime

interface TravelTimeFormatter {
    fun formatTravelTime(travelTimeSeconds: Double): String
}
