package indoormap.traveltime

import android.content.res.Resources
import app.res.ResourceIds3
import app.res.StringIds2

/**
 * Produces localized text, using plural resources for both cases that carry a number.
 */
class ResourcesTravelTimeTextGenerator(private val resources: Resources) : TravelTimeTextGenerator {
    override fun format(travelTimeText: TravelTimeText): String = when (travelTimeText) {
        is TravelTimeText.Minutes -> {
            // The count is used both to pick the plural form and as the format argument. toInt
            // overflows only for extreme durations.
            resources.getQuantityString(
                StringIds2.minutes,
                travelTimeText.timeInMinutes.toInt(),
                travelTimeText.timeInMinutes.toInt()
            )
        }
        is TravelTimeText.Hours -> {
            // The value passed here is whole hours derived from total minutes, for both the plural
            // choice and the format argument.
            resources.getQuantityString(
                StringIds2.hours,
                (travelTimeText.timeInMinutes / 60).toInt(),
                (travelTimeText.timeInMinutes / 60).toInt()
            )
        }
        TravelTimeText.Immediate -> {
            resources.getString(ResourceIds3.immediate)
        }
    }
}
