package app.indoormap.model

import com.zennetec.indoormap.data.model.SegmentEntity

/**
 * Domain view of one route segment. Floor, campus and the neighbouring floors are nullable and
 * stay null when the entity has none.
 */
data class MapSegment(
    val floor: FileType.Floor?,
    val campus: FileType.Campus?,
    val isStart: Boolean,
    val isEnd: Boolean,
    val nextFloor: FileType.Floor?,
    val previousFloor: FileType.Floor?,
    val distance: Double,
    val duration: Double,
    val remainingTime: Double,
    val path: List<MapCoordinate>,
    val nextConnector: Any?,
) {
    companion object {
        /**
         * Member extension in the companion, so callers need the companion in scope, e.g.
         * with(MapSegment) { entity.fromSegmentEntity() }.
         */
        fun SegmentEntity.fromSegmentEntity(): MapSegment {
            // Each nullable entity field maps to null when absent. The path keeps the entity's
            // point order, and an empty path gives an empty list. nextConnector is passed through
            // without conversion.
            return MapSegment(
                floor = this.floor?.let { FileType.Floor.factory.fromFloorEntity(it) },
                campus = this.campus?.let { FileType.Campus.factory.fromCampusEntity(it) },
                isStart = this.isStart,
                isEnd = this.isEnd,
                nextFloor = this.nextFloor?.let { FileType.Floor.factory.fromFloorEntity(it) },
                previousFloor = this.previousFloor?.let { FileType.Floor.factory.fromFloorEntity(it) },
                distance = this.distance,
                duration = this.duration,
                remainingTime = this.remainingTime,
                path = this.path.map { MapCoordinate.factory.fromCoordinateEntity(it) },
                nextConnector = this.nextConnector,
            )
        }
    }
}
