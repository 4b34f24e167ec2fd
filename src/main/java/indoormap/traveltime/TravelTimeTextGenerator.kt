/*
 * Turns one TravelTimeText case into a display string.
 */
package indoormap.traveltime

interface TravelTimeTextGenerator {
    fun format(travelTimeText: TravelTimeText): String
}
