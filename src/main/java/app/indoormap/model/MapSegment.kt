/*
 * Holds one route segment for the map layer and converts it from the data-layer SegmentEntity,
 * mapping the nested floors, campus and path points through their own fromEntity functions.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.SegmentEntity

data class MapSegment(
    val floor: MapItem.Floor?,
    val campus: MapItem.Campus?,
    val isStart: Boolean,
    val isEnd: Boolean,
    val nextFloor: MapItem.Floor?,
    val previousFloor: MapItem.Floor?,
    val distance: Double,
    val duration: Double,
    val remainingTime: Double,
    val path: List<MapCoordinate>,
    val nextConnector: Any?,
) {
    companion object {
        /**
         * Declared as an extension inside the companion, so callers need it in scope, for example
         * by importing MapSegment.Companion.fromSegmentEntity. Null floors and campus stay null,
         * an empty path gives an empty list, and nextConnector is copied unconverted.
         */
        fun SegmentEntity.fromSegmentEntity(): MapSegment {
            return MapSegment(
                floor = this.floor?.let { MapItem.Floor.fromEntity(it) },
                campus = this.campus?.let { MapItem.Campus.fromEntity(it) },
                isStart = this.isStart,
                isEnd = this.isEnd,
                nextFloor = this.nextFloor?.let { MapItem.Floor.fromEntity(it) },
                previousFloor = this.previousFloor?.let { MapItem.Floor.fromEntity(it) },
                distance = this.distance,
                duration = this.duration,
                remainingTime = this.remainingTime,
                path = this.path.map { MapCoordinate.fromEntity(it) },
                nextConnector = this.nextConnector,
            )
        }
    }
}
