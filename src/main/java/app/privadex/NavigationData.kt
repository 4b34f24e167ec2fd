/*
 * Turns a NavigationInfo into display-ready NavigationData: the steps are mapped, and the
 * distances and arrival time are rendered as strings. toAgnosticModel is the only public entry
 * point, and it returns a failure Result when the steps or the distance format are missing. The
 * private formatters fill a literal "%f" token with a whole number of at least 1, and format the
 * arrival time as a short clock time in the default locale.
 */
package app.privadex

import app.direction.DirectionStep
import app.navigation.model.NavigationInfo
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

data class NavigationData(
    val directionSteps: List<DirectionStep>,
    val totalRemainingDistance: String,
    val currentStepRemainingDistance: String,
    val estimatedTimeOfArrival: String,
    val floor: MapLocation.Floor?,
    val building: MapLocation.Building?,
) {
    companion object {
        /**
         * Adds the duration, truncated to whole seconds, to the current time and shows only the
         * time of day; for example, 90.7 seconds from 14:00:00 shows 14:01.
         */
        private fun formatEta(totalDuration: Double): String = DateFormat
            .getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            .format(
                Calendar
                    .getInstance(Locale.getDefault())
                    .also { calendar ->
                        calendar.add(Calendar.SECOND, totalDuration.toInt())
                    }.time
            )

        /**
         * Plain text replacement, not String.format: "%f m" with 0.4 gives "1 m", and with 12.9
         * gives "12 m".
         */
        private fun formatTotalDistance(
            totalDistance: Double,
            distanceFormat: String
        ): String = distanceFormat.replace(
            oldValue = "%f",
            newValue = max(1, totalDistance.toInt()).toString()
        )

        private fun formatCurrentStep(directionSteps: List<DirectionStep>): String {
            // Only the first step counts as current; an empty step list or a null step format
            // gives an empty string.
            val currentStep = directionSteps.getOrNull(0) ?: return ""
            // For imperial, metres are converted to feet, so 10.0 becomes 32.8084 and is shown as
            // 32; a null distance is shown as 1.
            return currentStep.distanceFormat
                ?.replace(
                    oldValue = "%f",
                    newValue = max(
                        1,
                        currentStep.distance?.let { distance ->
                            // Imperial units are shown in feet
                            when (currentStep.unit) {
                                "imperial" -> distance * 3.28084
                                else -> distance
                            }?.toInt()
                        } ?: 1
                    ).toString()
                )
                ?: ""
        }

        fun NavigationInfo.toAgnosticModel(
            building: MapLocation.Building?,
            floor: MapLocation.Floor?,
        ): Result<NavigationData> {
            // A null step list fails before the format is checked; an empty list succeeds, leaving
            // the current step text empty.
            val directionSteps = nextSteps
                ?.map { step ->
                    with(DirectionStep) { step.fromDto(
                        building,
                    ) }
                }
                ?: return Result.failure(
                    IllegalStateException("Failed to map next steps to agnostic model")
                )
            val format = distanceFormat
                ?: return Result.failure(
                    IllegalStateException("Failed to get distance format")
                )
            return Result.success(
                NavigationData(
                    directionSteps = directionSteps,
                    estimatedTimeOfArrival = formatEta(duration),
                    totalRemainingDistance =
                        formatTotalDistance(
                            totalDistance = distance,
                            distanceFormat = format
                        ),
                    currentStepRemainingDistance = formatCurrentStep(directionSteps),
                    floor = floor,
                    building = building
                )
            )
        }
    }
}
