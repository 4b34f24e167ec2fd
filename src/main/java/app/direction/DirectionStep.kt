/*
 * Builds the DirectionStep model from the indoor map step DTO. The text, image and distance fields
 * are copied unchanged, and the floor is converted only when present.
 */
package app.direction

import app.indoormap.model.MapDirectionStep as DirectionStepDto
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

data class DirectionStep(
    val message: String,
    val image: String,
    val building: MapLocation.Building?,
    val floor: MapLocation.Floor?,
    val shortMessage: String?,
    val distanceFormat: String?,
    val distance: Double?,
    val unit: String?,
) {
    companion object {
        /**
         * The building is not read from the DTO but supplied by the caller, and it may be null.
         */
        fun DirectionStepDto.fromDto(building: MapLocation.Building?): DirectionStep {
            return DirectionStep(
                message = this.message,
                image = this.image,
                building = building,
                floor = this.floor?.let { with(MapLocation) { it.toFloor() } },
                shortMessage = this.shortMessage,
                distanceFormat = this.distanceFormat,
                distance = this.distance,
                unit = this.unit,
            )
        }
    }
}
