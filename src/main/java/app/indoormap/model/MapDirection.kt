/*
 * Builds a route model from a DirectionEntity: travel mode, start and end locations, segments,
 * steps, total distance and duration in seconds. Each endpoint becomes either a coordinate or a
 * place, both typed as Location2. The nested lists go through the MapSegment and MapDirectionStep
 * companion conversions.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.DirectionEntity
import app.indoormap.model.MapItem.Place

data class MapDirection(
    val directionMode: DirectionMode,

    val from: Location2?,

    val to: Location2?,

    val segments: List<MapSegment>,

    var steps: List<MapDirectionStep>,

    val distance: Double,

    val durationSeconds: Double,
) {
    companion object MapDirectionFactory {
        /**
         * Helper to convert the DTO entity to this clean model
         */
        fun fromEntity(entity: DirectionEntity): MapDirection {
            return MapDirection(

                directionMode = DirectionMode.fromEntity(entity.directionMode),

                // Polymorphic 'from' location: coordinates take precedence over a place
                from = if (entity.from.coordinates != null) {
                    MapCoordinate.fromEntity(entity.from.coordinates!!)
                } else {
                    entity.from.place?.let { Place.fromEntity(it) }
                },

                // Polymorphic 'to' location
                to = if (entity.to.coordinates != null) {
                    MapCoordinate.fromEntity(entity.to.coordinates!!)
                } else {
                    entity.to.place?.let { Place.fromEntity(it) }
                },

                // Map the Segments list
                segments = entity.segments.map { with(MapSegment) { it.fromSegmentEntity() } },

                // Map the Steps list
                steps = entity.steps.map { with(MapDirectionStep) { it.from() } },

                distance = entity.distance,
                durationSeconds = entity.durationSeconds,
            )
        }
    }
}
