/*
 * Sorts a travel time in seconds into Immediate, Minutes or Hours, and leaves the wording to the
 * generator. Fractions are truncated first. For example, 59.9 s gives 0 minutes, which is
 * Immediate; 3599 s gives 59 minutes and 0 hours, which is Minutes(59); and 3600 s gives
 * Hours(60), which still carries the total in minutes.
 */
package indoormap.traveltime

import java.util.concurrent.TimeUnit

class TravelTimeFormatterImpl(
    private val travelTimeTextGenerator: TravelTimeTextGenerator
) : TravelTimeFormatter {
    override fun formatTravelTime(travelTimeSeconds: Double): String {
        val longTravelTimeSeconds = travelTimeSeconds.toLong()
        val travelTimeMinutes = TimeUnit.SECONDS.toMinutes(longTravelTimeSeconds)

        val travelTimeHours = TimeUnit.SECONDS.toHours(longTravelTimeSeconds)

        val travelTimeText = when {
            travelTimeMinutes.toInt() < 1 -> {
                TravelTimeText.Immediate
            }
            travelTimeHours.toInt() < 1 -> {
                TravelTimeText.Minutes(travelTimeMinutes)
            }
            else -> {
                TravelTimeText.Hours(travelTimeMinutes)
            }
        }

        return travelTimeTextGenerator.format(travelTimeText)
    }
}
