/*
 * The closed set of travel-time cases. Hours carries total minutes, not hours.
 */
package indoormap.traveltime

sealed class TravelTimeText {
    data class Minutes(val timeInMinutes: Long) : TravelTimeText()
    data class Hours(val timeInMinutes: Long) : TravelTimeText()
    object Immediate : TravelTimeText()
}
